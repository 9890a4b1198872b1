/*
 * Runnable that carries a target and a payload whose types depend on kind. Kind 0 passes an
 * Integer and a Context to J5.a, and kind 1 tells the Wi-Fi whitelist view that the payload item
 * was removed. Any other kind replaces the gallery presenter's photo list with the payload list
 * and shows it. Both UI branches do nothing while their presenter has no view.
 */
package ads.internal;

import android.content.Context;

import com.inmobi.media.J5;

import fancy.lib.photocompress.ui.presenter.PhotoCompressGalleryPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import java.util.ArrayList;

import contract.GalleryView;

import collection.CollectionUtils2;

import model.WhiteListItem;

import contract.WhiteListView;

public final class PresenterDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PresenterDispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                J5.a((Integer) this.target, (Context) this.payload);
                return;
            case 1:
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.target;
                WhiteListItem whiteListItem = (WhiteListItem) this.payload;
                WhiteListView whiteListView = (WhiteListView) wifiSecurityWhiteListPresenter.view;
                if (whiteListView != null) {
                    whiteListView.onWhiteListItemRemoved(whiteListItem);
                    return;
                }
                return;
            default:
                PhotoCompressGalleryPresenter jalriViaGalleryPresenter = (PhotoCompressGalleryPresenter) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                ArrayList arrayList2 = jalriViaGalleryPresenter.items;
                GalleryView galleryView = (GalleryView) jalriViaGalleryPresenter.view;
                if (galleryView != null) {
                    // The presenter's own list is cleared and refilled rather than replaced, then
                    // handed to the view. For example, a payload of 3 photos leaves items holding
                    // those 3, while a null or empty payload shows an empty gallery.
                    arrayList2.clear();
                    if (CollectionUtils2.isNotEmpty(arrayList)) {
                        arrayList2.addAll(arrayList);
                    }
                    galleryView.showPhotos(arrayList2);
                    return;
                }
                return;
        }
    }
}
