/*
 * Checks under Robolectric that a layout, inflated by its numeric resource id after the app theme
 * is set, contains a ShapeableImageView under a second numeric id. It also checks that a
 * SwitchableRelativeBinding built on the inflated RelativeLayout returns that same root as its
 * view.
 */
package com.prilevio.app

import android.view.LayoutInflater
import android.widget.RelativeLayout
import org.robolectric.RuntimeEnvironment
import app.ui.binding.SwitchableRelativeBinding
import com.google.android.material.imageview.ShapeableImageView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashLayoutTest {
    @Test
    fun splashLayoutInflatesByItsLiteralIdIntoTheBinding() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(2131558434, null, false)
        assertNotNull(root.findViewById<ShapeableImageView>(2131362569))
        val binding = SwitchableRelativeBinding(root as RelativeLayout, 1)
        assertSame(root, binding.view)
    }
}
