package contract;

import java.util.List;

import listing.FileItem;

import mvp.BaseView;

/** The video compress preview screen, as its presenter drives it. */
public interface IPreviewView extends BaseView {
    void showLoading();

    void showData(List<FileItem> list);
}
