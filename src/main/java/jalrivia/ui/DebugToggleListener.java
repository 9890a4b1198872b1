/*
 * Handles the preview's debug menu. Item 1 writes the compare view's viewport, slider offset,
 * right-side width and both image sources to the logger. Item 2 flips the fragment's debug flag
 * and passes it to the compare view. Any other id does nothing.
 */
package jalrivia.ui;

import fancy.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;

import logging.Logger;

import compare.ImageSource;

import toolkit.DebugMenu;

public final class DebugToggleListener implements DebugMenu.Listener {

    public final JalriViaPreviewFragment fragment;


    public DebugToggleListener(JalriViaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onDebugAction(DebugMenu.Item action) {
        final int id = action.id;
        if (id == 1) {
            // 输出对比视图的调试信息
            final BeforeAfterImageView imageView = fragment.compareView.imageView;
            final Logger logger = BeforeAfterImageView.logger;
            logger.debug("===============================");
            logger.debug("ViewPort: " + imageView.viewPort);
            logger.debug("SliderOffset: " + imageView.sliderOffset);
            logger.debug("RightSideWidth: " + imageView.getRightSideWidth());
            logger.debug("--------- Before Image --------");
            final ImageSource beforeImage = imageView.beforeImage;
            // Either image may be unset, so each one is checked before dump is called on it.
            if (beforeImage == null) {
                logger.debug("No before image");
            } else {
                beforeImage.dump();
            }
            logger.debug("--------- After Image ---------");
            final ImageSource afterImage = imageView.afterImage;
            if (afterImage == null) {
                logger.debug("No after image");
                return;
            }
            afterImage.dump();
        } else if (id == 2) {
            final JalriViaPreviewFragment f = fragment;
            // The flag is kept on the fragment, so each toggle inverts the value the view last
            // received.
            f.debugMode = !f.debugMode;
            f.compareView.setDebugMode(f.debugMode);
        }
    }
}
