package app.makeup.ads.face;

/** The makeup layers MainActivity.applyMakeup can paint. */
public enum MakeupType {
    /**
     * Plain constants with no fields; each stands for one layer.
     */
    FOUNDATION, LIP, BLUSH, BROW, EYE_SHADOW, EYE_LASH, EYE_DOUBLE, EYE_LINE, EYE_CONTACT
}
