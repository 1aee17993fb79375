/*
 * Supplies lazily built home screen objects, chosen by type. Types 0 and 1 run a side effect on
 * the fragment and return Unit. Type 2 inflates and binds the header layout, and type 3 inflates
 * and binds the danmaku footer layout. Any other type builds a GroupMessageLoader from the footer
 * binding's danmaku engine. The binding types look up each required child by resource ID and
 * either return a complete binding or throw, so callers never get a partly bound view.
 */
package app.cache

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.danmaku.DanmakuEngine
import app.danmaku.engine
import app.gift.GroupMessageLoader
import app.ui.base.BaseActivity
import app.ui.binding.DanmakuOverlayBinding
import app.ui.binding.HeaderBinding
import util.ViewFinder
import com.bytedance.danmaku.render.engine.DanmakuView
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.Banner

/** Lazy initializers of the home screen: header and danmaku views, and the danmaku engine. */
class HomeViewFactory(val fragment: HomeFragment, val type: Int) : () -> Any {
  override operator fun invoke(): Any {
    when (this.type) {
      0 -> {
        fragment.markSignedIn()
        return kotlin.Unit
      }
      1 -> {
        fragment.signDialog = null
        return kotlin.Unit
      }
      2 -> {
        // The layout is inflated without a parent and not attached, so the caller decides where
        // the header goes.
        val view = fragment.layoutInflater.inflate(2131558787, null, false)
        // id always holds the resource ID being looked up. When a lookup returns null, the exit
        // from the bind block reaches the throw below with the missing view's ID, which
        // getResourceName turns into a readable name.
        var id = 2131361935
        run bind@{
          val banner = ViewFinder.findChildViewById(2131361935, view) as Banner<*, *>? ?: return@bind
          id = 2131362520
          // These views are only checked for presence and are not passed to HeaderBinding. Their
          // absence still fails the bind.
          if ((ViewFinder.findChildViewById(2131362520, view) as ImageView?) == null) return@bind
          id = 2131362541
          val image1 = ViewFinder.findChildViewById(2131362541, view) as ShapeableImageView? ?: return@bind
          id = 2131362542
          val image2 = ViewFinder.findChildViewById(2131362542, view) as ShapeableImageView? ?: return@bind
          id = 2131362543
          val image3 = ViewFinder.findChildViewById(2131362543, view) as ShapeableImageView? ?: return@bind
          id = 2131362544
          val image4 = ViewFinder.findChildViewById(2131362544, view) as ShapeableImageView? ?: return@bind
          id = 2131362633
          val image5 = ViewFinder.findChildViewById(2131362633, view) as ShapeableImageView? ?: return@bind
          id = 2131362634
          val image6 = ViewFinder.findChildViewById(2131362634, view) as ShapeableImageView? ?: return@bind
          id = 2131362635
          val image7 = ViewFinder.findChildViewById(2131362635, view) as ShapeableImageView? ?: return@bind
          id = 2131362816
          if ((ViewFinder.findChildViewById(2131362816, view) as FrameLayout?) == null) return@bind
          id = 2131362911
          if ((ViewFinder.findChildViewById(2131362911, view) as LinearLayout?) == null) return@bind
          id = 2131362931
          val frame = ViewFinder.findChildViewById(2131362931, view) as FrameLayout? ?: return@bind
          id = 2131362938
          if ((ViewFinder.findChildViewById(2131362938, view) as LinearLayout?) == null) return@bind
          id = 2131362950
          val constraint1 = ViewFinder.findChildViewById(2131362950, view) as ConstraintLayout? ?: return@bind
          id = 2131362951
          val constraint2 = ViewFinder.findChildViewById(2131362951, view) as ConstraintLayout? ?: return@bind
          id = 2131363017
          val linear = ViewFinder.findChildViewById(2131363017, view) as LinearLayout? ?: return@bind
          id = 2131363021
          if ((ViewFinder.findChildViewById(2131363021, view) as FrameLayout?) == null) return@bind
          id = 2131363125
          if ((ViewFinder.findChildViewById(2131363125, view) as LinearLayout?) == null) return@bind
          id = 2131363481
          val recycler = ViewFinder.findChildViewById(2131363481, view) as RecyclerView? ?: return@bind
          id = 2131363810
          val text1 = ViewFinder.findChildViewById(2131363810, view) as TextView? ?: return@bind
          id = 2131363811
          val text2 = ViewFinder.findChildViewById(2131363811, view) as TextView? ?: return@bind
          id = 2131363833
          val text3 = ViewFinder.findChildViewById(2131363833, view) as TextView? ?: return@bind
          id = 2131363932
          val text4 = ViewFinder.findChildViewById(2131363932, view) as TextView? ?: return@bind
          // The root is cast to NestedScrollView, so the layout's root must be one.
          return HeaderBinding(view as NestedScrollView, banner, image1, image2, image3, image4, image5, image6, image7,
              frame, constraint1, constraint2, linear, recycler, text1, text2, text3, text4)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      3 -> {
        val view = fragment.layoutInflater.inflate(2131558783, null, false)
        var id = 2131362117
        run bind@{
          val danmakuView = ViewFinder.findChildViewById(2131362117, view) as DanmakuView? ?: return@bind
          id = 2131362877
          val lyDanmu = ViewFinder.findChildViewById(2131362877, view) as LinearLayout? ?: return@bind
          id = 2131362878
          val innerView: View = ViewFinder.findChildViewById(2131362878, view) ?: return@bind
          // The nested view has its own innerId tracker, so a missing child inside it is reported
          // through innerView's resources with innerId rather than the outer id.
          var innerId = 2131362540
          run bindInner@{
            val image1 = ViewFinder.findChildViewById(2131362540, innerView) as ImageView? ?: return@bindInner
            innerId = 2131362689
            val image2 = ViewFinder.findChildViewById(2131362689, innerView) as ImageView? ?: return@bindInner
            innerId = 2131362931
            if ((ViewFinder.findChildViewById(2131362931, innerView) as FrameLayout?) == null) return@bindInner
            innerId = 2131363748
            val text = ViewFinder.findChildViewById(2131363748, innerView) as TextView? ?: return@bindInner
            // innerBinding is built from the nested RelativeLayout and three of its children,
            // after its presence-only FrameLayout check has passed.
            val innerBinding = com.google.firebase.messaging.n_2(innerView as RelativeLayout, image1, image2, text, 25)
            // The remaining outer checks run inside the inner block. Here id is set after the
            // failed lookup, and the code jumps straight to the outer throw.
            if ((ViewFinder.findChildViewById(2131362879, view) as LinearLayout?) == null) {
              id = 2131362879
              return@bind
            }
            // The tip is the last required view. Only when it is present is the full overlay
            // returned, with the root cast to FrameLayout.
            val tip = ViewFinder.findChildViewById(2131363765, view) as TextView?
            if (tip != null) {
              return DanmakuOverlayBinding(view as FrameLayout, danmakuView, lyDanmu, innerBinding, tip)
            }
            id = 2131363765
            return@bind
          }
          throw NullPointerException("Missing required view with ID: " + innerView.resources.getResourceName(innerId))
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      else -> {
        val activity = fragment.requireActivity() as BaseActivity
        // This reads danmakuView's engine and lyDanmuInner from getFooterBinding, so the footer
        // binding must be available before this type is invoked.
        val controller = fragment.getFooterBinding().danmakuView.engine
        val lyDanmuInner = fragment.getFooterBinding().lyDanmuInner
        return GroupMessageLoader(activity, controller, lyDanmuInner)
      }
    }
  }
}
