package com.prilevio.app.ui.room

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.level.UserSelectFragment

/**
 * The member picker the invite editor opens (tvSelect): the friend picker [UserSelectFragment] on a
 * screen of its own; a confirmed choice closes it.
 */
class SelectMemberActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        if (savedInstanceState == null) {
            val picker = UserSelectFragment()
            picker.arguments = intent.extras
            picker.selectionListener = { finish() }
            supportFragmentManager.beginTransaction().replace(container.id, picker).commit()
        }
    }
}
