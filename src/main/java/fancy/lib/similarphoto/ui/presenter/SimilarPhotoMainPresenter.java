package fancy.lib.similarphoto.ui.presenter;

public class SimilarPhotoMainPresenter {
}
