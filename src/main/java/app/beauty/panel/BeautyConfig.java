/*
 * Holds one shared SharedPreferences and SDK handle for the beauty panel, and reads the stored
 * skin and face-shape levels from it. Each level is an int under its own key, with a default when
 * the key is missing. Callers get the single instance through getInstance and must assign prefs
 * before any getter runs, because every getter reads prefs directly. FilterAdapter reads the five
 * skin levels to decide whether to show a dot. ResetDialogFragment writes back the same defaults
 * these getters fall back to.
 */
package app.beauty.panel;

import android.content.SharedPreferences;

import com.zenrovo.sdk.MtSDK;

public class BeautyConfig {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static BeautyConfig instance = null;

    public MtSDK sdk;
    /**
     * Assigned from outside; every getter dereferences it, so a getter called before assignment
     * throws NullPointerException.
     */
    public SharedPreferences prefs;

    public BeautyConfig() {
    }

    /**
     * Checks for null once without a lock and again while holding the class lock, so two threads
     * racing on the first call do not each construct an object inside the lock.
     */
    public static BeautyConfig getInstance(){
        if (instance == null) {
            synchronized (BeautyConfig.class) {
                if (instance == null) {
                    instance = new BeautyConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Skin defaults are whiteness 70, blurriness 70, rosiness 40, clearness 60 and brightness 0.
     * For example, with no BEAUTY_WHITENESS key stored, this returns 70.
     */
    public int getWhiteness() {
        return prefs.getInt("BEAUTY_WHITENESS", 70);
    }

    public int getBlurriness() {
        return prefs.getInt("BEAUTY_BLURRINESS", 70);
    }

    public int getRosiness() {
        return prefs.getInt("BEAUTY_ROSINESS", 40);
    }

    public int getClearness() {
        return prefs.getInt("BEAUTY_CLEARNESS", 60);
    }

    public int getBrightness() {
        return prefs.getInt("BEAUTY_BRIGHTNESS", 0);
    }

    /**
     * Among the shape levels, only eye enlarging (40), cheek thinning (60) and cheek narrowing
     * (20) have non-zero defaults; every later shape getter falls back to 0.
     */
    public int getEyeEnlarging() {
        return prefs.getInt("SHAPE_EYE_ENLARGING", 40);
    }

    public int getCheekThinning() {
        return prefs.getInt("SHAPE_CHEEK_THINNING", 60);
    }

    public int getCheekNarrowing() {
        return prefs.getInt("SHAPE_CHEEK_NARROWING", 20);
    }

    public int getCheekBoneThinning() {
        return prefs.getInt("SHAPE_CHEEK_BONE_THINNING", 0);
    }

    public int getJawBoneThinning() {
        return prefs.getInt("SHAPE_JAW_BONE_THINNING", 0);
    }

    public int getTempleEnlarging() {
        return prefs.getInt("SHAPE_TEMPLE_ENLARGING", 0);
    }

    public int getHeadLessening() {
        return prefs.getInt("SHAPE_HEAD_LESSENING", 0);
    }

    public int getFaceLessening() {
        return prefs.getInt("SHAPE_FACE_LESSENING", 0);
    }

    public int getChinTrimming() {
        return prefs.getInt("SHAPE_CHIN_TRIMMING", 0);
    }

    public int getPhiltrumTrimming() {
        return prefs.getInt("SHAPE_PHILTRUM_TRIMMING", 0);
    }

    public int getForeheadTrimming() {
        return prefs.getInt("SHAPE_FOREHEAD_TRIMMING", 0);
    }

    public int getEyeSpacing() {
        return prefs.getInt("SHAPE_EYE_SPACING", 0);
    }

    public int getEyeCornerTrimming() {
        return prefs.getInt("SHAPE_EYE_CORNER_TRIMMING", 0);
    }

    public int getEyeCornerEnlarging() {
        return prefs.getInt("SHAPE_EYE_CORNER_ENLARGING", 0);
    }

    public int getNoseEnlarging() {
        return prefs.getInt("SHAPE_NOSE_ENLARGING", 0);
    }

    public int getNoseThinning() {
        return prefs.getInt("SHAPE_NOSE_THINNING", 0);
    }

    public int getNoseApexLessening() {
        return prefs.getInt("SHAPE_NOSE_APEX_LESSENING", 0);
    }

    public int getNoseRootEnlarging() {
        return prefs.getInt("SHAPE_NOSE_ROOT_ENLARGING", 0);
    }

    public int getMouthTrimming() {
        return prefs.getInt("SHAPE_MOUTH_TRIMMING", 0);
    }

    public int getMouthSmiling() {
        return prefs.getInt("SHAPE_MOUTH_SMILING", 0);
    }
}
