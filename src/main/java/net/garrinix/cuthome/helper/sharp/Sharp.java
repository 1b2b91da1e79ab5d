/*
 * Reads SVG-style element properties from SAX attributes, where entries in an inline "style"
 * attribute take precedence over plain attributes of the same name. Properties wraps one element's
 * Attributes and builds its StyleMap once, and every getter goes through getAttr before converting
 * to a float or a color. The static rect and matrices are single instances shared by all callers.
 */
package net.garrinix.cuthome.helper.sharp;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.graphics.ColorNames;

import java.util.HashMap;
import java.util.Locale;

import org.xml.sax.Attributes;

public abstract class Sharp {

    public static final RectF tempRect = new RectF();
    public static final Matrix tempMatrix = new Matrix();
    public static final Matrix identityMatrix = new Matrix();


    public static class StyleMap {

        public HashMap<String, String> entries = new HashMap<>();

        /**
         * Splits on ";" then ":" without trimming, so "fill:#f00;stroke:none" gives fill→#f00 and
         * stroke→none, while "a:b:c" or an empty segment is dropped and " fill" keeps its leading
         * space in the key.
         */
        private StyleMap(String str){
            String entry[] = str.split(";");
            for( String e : entry ) {
                String parts[] = e.split(":");
                if( parts.length == 2) {
                    entries.put(parts[0], parts[1]);
                }
            }
        }

    }

    public static class Properties{

        public StyleMap mStyles = null;
        public Attributes mAttrs = null;

        private Properties(Attributes attrs) {
            this.mAttrs = attrs;
            String style = findAttr("style", attrs);
            if (style != null) {
                mStyles = new StyleMap(style);
            }
        }

        public String getAttr(String name) {
            String value = null;

            if (mStyles != null)
                value = mStyles.entries.get(name);

            // A style entry wins, and the attribute list is searched only when the style has no
            // such key.
            return value == null ? findAttr(name, mAttrs) : value;
        }

        public Float getFloat(String name){
            String str = getAttr(name);
            if (str == null) return null;
            else try {
                // A value that Float.parseFloat rejects, such as "12px", yields null instead of an
                // exception.
                return Float.parseFloat(str);
            }catch (NumberFormatException e){
                return null;
            }
        }

        public Float getFloat(String name, float defValue){
            Float f = getFloat(name);
            return f == null ? defValue : f;
        }

        public String getString( String name ){
            return getAttr(name);
        }

        public Integer getColor(String name){
            String colStr = getAttr(name);
            if(colStr == null) return null;

            if(colStr.startsWith("#")){
                try {
                    // Hex and rgb() results are plain 0xRRGGBB values with no alpha byte; a
                    // four-character string such as "#f80" is expanded below.
                    int color = Integer.parseInt(colStr.substring(1), 16);
                    if (colStr.length() == 4){
                        color = hex3Tohex6(color);
                    }
                    return color;
                }catch (NumberFormatException ignore){
                    return null;
                }
            } else if (colStr.startsWith("rgb(") && colStr.endsWith(")")){
                // At least three comma parts are needed, since fewer raise
                // ArrayIndexOutOfBoundsException and give null; any extra parts are ignored.
                String parts[] = colStr.substring(4, colStr.length()-1).split(",");
                try{
                    return rgb(parseNum(parts[0]), parseNum(parts[1]), parseNum(parts[2]));
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignore) {
                    return null;
                }
            }

            return  ColorNames.COLOR_MAP.get(colStr.toLowerCase(Locale.US));
        }



        private Integer rgb(int r, int g, int b){
            // Each channel keeps only its low byte, so 256 wraps to 0 instead of being clamped.
            return  ((0xff & r) << 16) | ((0xff & g) << 8) | (0xff & b);
        }

        private int parseNum(String str){
            str = str.trim();
            if (str.endsWith("%")){
                float f = Float.parseFloat(str.substring(0, str.length()-1));
                // A percentage is scaled to 0–255, e.g. "50%" gives round(127.5) = 128.
                return Math.round((f/100f)*255f);
            }
            return Integer.parseInt(str);
        }

        private int hex3Tohex6(int color){
            int red  =   (color & 0xF00);
            int green  = (color & 0x0F0);
            int blue  =  (color & 0x00F);
            // Each nibble is doubled: for 0xF80, red 0xF00 becomes 0xF00000|0x0F0000, green 0x080
            // becomes 0x8000|0x0800 and blue stays 0, giving 0xFF8800.
            return red  << 12 | red  << 8 |
                    green  << 8 | green  << 4 |
                    blue << 4 | blue;
        }
    }

    public static String findAttr(String name, Attributes attributes){
        // Matches on local name only and returns the first hit, or null when none match.
        for(int i=0; i< attributes.getLength(); i++){
            if(attributes.getLocalName(i).equals(name))
                return attributes.getValue(i);
        }
        return null;
    }
}
