/*
 * Debounced click handler with two behaviours chosen by kind. Its item, holder and host fields are
 * typed as Object and cast in each branch. Kind 0 flips a location group's selected flag, copies
 * the new value onto every country in the group, then refreshes the adapter and the fragment's
 * select-all state. Any other kind cancels a pending job and hides the mic-seat enter panel. It
 * then either approves a mic request for the command's user when a seat is free, or shows a toast.
 */
package app.room;

import android.view.View;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.net.bean.UserBean;
import com.prilevio.common.widget.countrycode.CountryBean;

import java.util.Iterator;

import util.JsonUtils;
import app.liveroom.RoomMicSeatController;
import util.DebouncingClickListener;
import util.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectClickHandler extends DebouncingClickListener {
    public final int kind;
    /**
     * What item, holder and host hold depends on kind. For kind 0 they are a LocationGroup, a
     * CountryAdapter and a CountrySelectFragment. Otherwise they are a Job, a
     * RoomMicSeatController and a RoomUserCmd. A mismatch fails with ClassCastException on click.
     */
    public final Object item;
    public final Object holder;
    public final Object host;

    public GroupSelectClickHandler(Object p_item, Object p_holder, Object p_host, int k){
        this.kind = k;
        this.item = p_item;
        this.holder = p_holder;
        this.host = p_host;
    }

    @Override
    public void onDebouncingClick(View view) {
      switch (kind){
          case 0:{
              Intrinsics.checkNotNullParameter(view, "v");
              // The new value is computed once, so the group and all its countries end up equal.
              // For example, an unselected group with some selected countries becomes fully
              // selected.
              boolean z = !((LocationGroup)item).isSelected();
              ((LocationGroup) item).setSelected(z);
              Iterator<CountryBean> it = ((LocationGroup) item).getCountryList().iterator();
              Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
              while (it.hasNext()) {
                  CountryBean next = it.next();
                  Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                  next.setSelected(z);
              }
              ((CountryAdapter)holder).notifyDataSetChanged();
              ((CountrySelectFragment)host).updateSelectAllState();
              break;
          }default:{

              Intrinsics.checkNotNullParameter(view, "v");


              kotlinx.coroutines.Job act =  (kotlinx.coroutines.Job) item;
              // The job may be null. Passing a null cause cancels it with the default cancellation
              // exception.
              if(act != null) act.cancel((java.util.concurrent.CancellationException) null);


              RoomMicSeatController.hideEnterPanel((RoomMicSeatController) holder);



              // When no seat is empty, nothing is approved and the user only sees a toast built
              // from the string resource.
              if(RoomMicSeatController.hasEmptySeat()){
                  UserBean u = ((RoomUserCmd)host).getUser();
                  if(u != null){
                      RoomFragment fragment = ((RoomMicSeatController)holder).getRoomFragment();
                      if(fragment != null){
                            // Approval is skipped with no message if the command carries no user
                            // or the controller returns no fragment.
                            RoomFragment.approveMic(fragment, 1, u.userId());
                      }
                  }
              }else{
                  String s = ResourceUtils.getString(2131887311, null);
                  JsonUtils.showToast(s);
              }

          }
      }

    }
}
