package cn.bingoogolapple.bgabanner;

/**
 * Stands in for BGABanner's BGALocalImageSize: the size local banner drawables are decoded to.
 * A drawable is scaled down while it is larger than maxWidth x maxHeight, but never below
 * minWidth x minHeight.
 */
public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * The power-of-two sample size for an image of the given size.
     */
    int sampleSize(int width, int height) {
        int sample = 1;
        while ((width / sample > maxWidth || height / sample > maxHeight)
                && width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }
}
