package lib.base.common.picker;

/**
 * Options of the image picker, set once at app start through the Builder and read with get().
 */
public class ImagePickerConfig {

    private static ImagePickerConfig current = new ImagePickerConfig();

    public int selectMode;
    public boolean cropEnabled;
    public boolean showCamera;
    public boolean showVideo;
    public boolean previewEnabled;
    public int maxCount;
    public int errorPlaceholder;

    public static ImagePickerConfig get() {
        return current;
    }

    public static class Builder {
        private final ImagePickerConfig config = new ImagePickerConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setSelectMode(int selectMode) {
            config.selectMode = selectMode;
            return this;
        }

        public Builder setCropEnabled(boolean cropEnabled) {
            config.cropEnabled = cropEnabled;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setShowVideo(boolean showVideo) {
            config.showVideo = showVideo;
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            config.previewEnabled = previewEnabled;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setErrorPlaceholder(int errorPlaceholder) {
            config.errorPlaceholder = errorPlaceholder;
            return this;
        }

        /**
         * Makes these options the ones get() returns.
         */
        public void apply() {
            current = config;
        }
    }
}
