/*
 * Confirm-button handler that launches the compressing screen for all preview videos. It puts
 * their paths, the chosen compression level and the save-replaced checkbox state into the intent.
 * Then it starts VideoCompressingActivity for a result with request code 274.
 */
package app.videocompress.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class StartCompressClickListener implements DialogInterface.OnClickListener {
    public final VideoCompressPreviewActivity activity;
    public final CheckBox saveReplacedBox;

    public StartCompressClickListener(VideoCompressPreviewActivity videoCompressPreviewActivity, CheckBox checkBox) {
        this.activity = videoCompressPreviewActivity;
        this.saveReplacedBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list;
        VideoCompressPreviewActivity videoCompressPreviewActivity = this.activity;
        // The list holds each item's path, as VideoPathMapper returns it.
        list = (List) videoCompressPreviewActivity.videoItems.stream().map(new VideoPathMapper()).collect(Collectors.toList());
        // The level is the one last stored by the compression seek bar listener.
        int level = videoCompressPreviewActivity.compressionLevel;
        // The checkbox is read at click time, so the state the user last chose is sent.
        boolean isChecked = this.saveReplacedBox.isChecked();
        // The ArrayList copy gives putExtra a Serializable list, which Collectors.toList does not
        // promise.
        ArrayList arrayList = new ArrayList(list);
        Intent intent = new Intent(videoCompressPreviewActivity, VideoCompressingActivity.class);
        intent.putExtra("vca:video_list", arrayList);
        intent.putExtra("vca:compress_level", level);
        intent.putExtra("vca:save_replaced", isChecked);
        videoCompressPreviewActivity.startActivityForResult(intent, 274);
    }
}
