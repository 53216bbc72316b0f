/*
 * Handles the request for the gift-pack offer list on behalf of GiftPacksDetailAct. onStart shows
 * a loading progress dialog and onComplete dismisses it. Failures and the background-thread hook
 * do nothing. On success the activity's offer list is replaced with the response. If it has
 * entries, the pack section is shown, the adapter is filled and the first offer flagged selected
 * is passed to selectOffer; otherwise the empty-state layout is shown.
 */
package com.mitera.directhires.module.giftpacks;

import android.view.View;

import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.Iterator;

import net.api.GiftPackOfferList;
import net.callback.ApiCallback;

class GiftPacksDetailAct$1 extends ApiCallback<GiftPackOfferList> {
   final GiftPacksDetailAct activity;

   GiftPacksDetailAct$1(GiftPacksDetailAct activity) {
      this.activity = activity;
   }

   public void handleInChildThread(ApiData<GiftPackOfferList> data) {
   }

   public void onComplete() {
      this.activity.dismissProgressDialog();
   }

   public void onFailed(ErrorReason reason) {
   }

   public void onStart() {
      this.activity.showProgressDialog("加载中，请稍后");
      super.onStart();
   }

   public void onSuccess(ApiData<GiftPackOfferList> data) {
      GiftPackOfferList resp = data.resp;
      // The old list is cleared before the response's result list replaces it; the check below
      // then covers a result that is null or empty.
      GiftPacksDetailAct.getPackList(this.activity).clear();
      GiftPacksDetailAct.setPackList(this.activity, resp.result);
      // A null or empty result takes the else branch, hiding the pack section and showing the
      // empty-state view.
      if (GiftPacksDetailAct.getPackList(this.activity) != null && GiftPacksDetailAct.getPackList(this.activity).size() != 0) {
         this.activity.mRelPack.setVisibility(View.VISIBLE);
         this.activity.mLinEmpty.setVisibility(View.GONE);
         GiftPacksDetailAct.getAdapter(this.activity).setData(GiftPacksDetailAct.getPackList(this.activity));
         Iterator iterator = GiftPacksDetailAct.getPackList(this.activity).iterator();

         // Select the first offer the server marked as selected
         while(iterator.hasNext()) {
            GiftPackOfferList.GiftPackOffer offer = (GiftPackOfferList.GiftPackOffer)iterator.next();
            // Returns on the first match, so later offers with selected equal to 1 are ignored; if
            // none matches, no offer is selected.
            if (offer.selected == 1) {
               GiftPacksDetailAct.selectOffer(this.activity, offer);
               return;
            }
         }
      } else {
         this.activity.mRelPack.setVisibility(View.GONE);
         this.activity.mLinEmpty.setVisibility(View.VISIBLE);
      }

   }
}
