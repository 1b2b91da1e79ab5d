package app.core.base.feature.media.filter;

import android.content.Context;

/**
 * The 普通 (normal) beauty level: the advanced beauty pass at fixed strengths, moderate smoothing
 * and light whitening with the colour left as it is.
 */
public class FaceShapeFilter extends BeautyFilter {

    public FaceShapeFilter(Context context) {
        super(context);
        mopi = 0.5f;
        fuse = 0f;
        updateSmoothing(mopi, fuse);
        setWhitening(0.1f);
    }
}
