/*
 * Yields a view, then all of its descendants when it is a ViewGroup, for sequence builders.
 */
package app.view3

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

suspend inline fun SequenceScope<View>.ViewChildrenCoroutine(view:View)
{
    yield(view)
    if (view is ViewGroup)
    {
        yieldAll(view.descendants)
    }
}
