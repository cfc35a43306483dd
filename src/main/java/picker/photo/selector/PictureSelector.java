package picker.photo.selector;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks photos from the device's gallery (and camera, when asked) and answers the caller's
 * onActivityResult with the local file paths under SELECTED_PHOTOS.
 */
public class PictureSelector {

    /**
     * Key of the ArrayList<String> of paths in the result intent.
     */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * Defaults: up to 9 photos, with no compression, crop or camera.
     */
    public static PictureSelectionModel create() {
        return new PictureSelectionModel();
    }

    public static class PictureSelectionModel {
        private int maxSelectNum = 9;
        private boolean compress;
        private boolean cropEnabled;
        private boolean showCamera;

        /**
         * At most this many photos are returned; further picks are dropped.
         */
        public void setMaxSelectNum(int maxSelectNum) {
            // Above 1 the system picker allows several choices; 1 makes it single-choice.
            this.maxSelectNum = maxSelectNum;
        }

        /**
         * Returned photos are re-encoded as JPEG, at most 1080 px on their longer side.
         */
        public void setCompress(boolean compress) {
            this.compress = compress;
        }

        /**
         * A single returned photo is first shown in the crop screen.
         */
        public void setCropEnabled(boolean cropEnabled) {
            this.cropEnabled = cropEnabled;
        }

        /**
         * The camera is offered next to the gallery.
         */
        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        /**
         * The options travel as extras and are read by PictureSelectorActivity. The answer comes
         * to activity.onActivityResult with this requestCode.
         */
        public void forResult(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PictureSelectorActivity.class);
            intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
            intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
            intent.putExtra(PictureSelectorActivity.EXTRA_CROP, cropEnabled);
            intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, showCamera);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
