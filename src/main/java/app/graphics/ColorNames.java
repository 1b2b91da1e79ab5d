/*
 * Holds a lookup table from lowercase color names to 24-bit RGB integers packed as 0xRRGGBB. The
 * static initializer fills the table once, when the class is first loaded, and callers read it
 * through the public field. Several names share a value, such as the gray/grey spellings, aqua and
 * cyan, and fuchsia and magenta. The top byte of every value is zero, so none carries an alpha
 * channel. A caller that needs an opaque Android color int must OR in 0xFF000000 itself.
 */
package app.graphics;

import java.util.HashMap;

/**
 * Has no instance state or methods; its only use is the static COLOR_MAP.
 */
public class ColorNames
{
    /**
     * Keys are lowercase with no spaces or hyphens. HashMap lookups are case-sensitive, so a name
     * such as "AliceBlue" must be lowercased before get(), or it returns null. The field is
     * public, static and non-final, and the map is an ordinary mutable HashMap. Any code can
     * therefore replace it or add entries after initialization.
     */
    public static HashMap<String, Integer> COLOR_MAP;
    static {
        // Runs once per class loader before the first access to COLOR_MAP, so readers never see an
        // unfilled map. With no duplicate keys in the puts below, each put adds a new entry.
        COLOR_MAP = new HashMap<>();
        COLOR_MAP.put("aliceblue", 0xF0F8FF);
        COLOR_MAP.put("antiquewhite", 0xFAEBD7);
        COLOR_MAP.put("aqua", 0x00FFFF);
        COLOR_MAP.put("aquamarine", 0x7FFFD4);
        // The 0X prefix is the same hexadecimal literal as 0x; the case of the prefix does not
        // change the value.
        COLOR_MAP.put("azure",0XF0FFFF);
        COLOR_MAP.put("beige", 0XF5F5DC);
        COLOR_MAP.put("bisque", 0XFFE4C4);
        COLOR_MAP.put("black", 0X000000);
        COLOR_MAP.put("blanchedalmond", 0XFFEBCD);
        // Leading zero bytes are dropped in some literals, so 0XFF is 0x0000FF, full blue with red
        // and green at zero.
        COLOR_MAP.put("blue", 0XFF);
        COLOR_MAP.put("blueviolet", 0X8A2BE2);
        COLOR_MAP.put("brown", 0XA52A2A);
        COLOR_MAP.put("burlywood", 0XDEB887);
        COLOR_MAP.put("cadetblue", 0X5F9EA0);
        COLOR_MAP.put("chartreuse", 0X7FFF00);
        COLOR_MAP.put("chocolate", 0XD2691E);
        COLOR_MAP.put("coral", 0xFF7F50);
        COLOR_MAP.put("cornflowerblue", 0X6495ED);
        COLOR_MAP.put("cornsilk", 0XFFF8DC);
        COLOR_MAP.put("crimson", 0XDC143C);
        // Same value as "aqua"; both names resolve to 0x00FFFF.
        COLOR_MAP.put("cyan", 0X00FFFF);
        // 0X8B is 0x00008B: only the blue byte is set.
        COLOR_MAP.put("darkblue", 0X8B);
        COLOR_MAP.put("darkcyan", 0X008B8B);
        COLOR_MAP.put("darkgoldenrod", 0XB8860B);
        COLOR_MAP.put("darkgray", 0XA9A9A9);
        COLOR_MAP.put("darkgreen", 0X006400);
        // Alternative spelling of "darkgray", so either spelling finds the same color.
        COLOR_MAP.put("darkgrey", 0XA9A9A9);
        COLOR_MAP.put("darkkhaki", 0XBDB76B);
        COLOR_MAP.put("darkmagenta", 0X8B008B);
        COLOR_MAP.put("darkolivegreen", 0X556B2F);
        COLOR_MAP.put("darkorange", 0XFF8C00);
        COLOR_MAP.put("darkorchid", 0X9932CC);
        COLOR_MAP.put("darkred", 0X8B0000);
        COLOR_MAP.put("darksalmon", 0XE9967A);
        COLOR_MAP.put("darkseagreen", 0X8FBC8F);
        COLOR_MAP.put("darkslateblue", 0X483D8B);
        COLOR_MAP.put("darkslategray", 0X2F4F4F);
        COLOR_MAP.put("darkslategrey", 0X2F4F4F);
        COLOR_MAP.put("darkturquoise", 0X00CED1);
        COLOR_MAP.put("darkviolet", 0X9400D3);
        COLOR_MAP.put("deeppink", 0XFF1493);
        COLOR_MAP.put("deepskyblue", 0X00BFFF);
        COLOR_MAP.put("dimgray", 0X696969);
        COLOR_MAP.put("dimgrey", 0X696969);
        COLOR_MAP.put("dodgerblue", 0X1E90FF);
        COLOR_MAP.put("firebrick", 0XB22222);
        COLOR_MAP.put("floralwhite", 0XFFFAF0);
        COLOR_MAP.put("forestgreen", 0X228B22);
        // Same value as "magenta", 0xFF00FF.
        COLOR_MAP.put("fuchsia", 0XFF00FF);
        COLOR_MAP.put("gainsboro", 0XDCDCDC);
        COLOR_MAP.put("ghostwhite", 0XF8F8FF);
        COLOR_MAP.put("gold", 0XFFD700);
        COLOR_MAP.put("goldenrod", 0XDAA520);
        COLOR_MAP.put("gray", 0X808080);
        COLOR_MAP.put("green", 0X008000);
        COLOR_MAP.put("greenyellow", 0XADFF2F);
        COLOR_MAP.put("grey", 0X808080);
        COLOR_MAP.put("honeydew", 0XF0FFF0);
        COLOR_MAP.put("hotpink", 0XFF69B4);
        COLOR_MAP.put("indianred", 0XCD5C5C);
        COLOR_MAP.put("indigo", 0X4B0082);
        COLOR_MAP.put("ivory", 0XFFFFF0);
        COLOR_MAP.put("khaki", 0XF0E68C);
        COLOR_MAP.put("lavender", 0XE6E6FA);
        COLOR_MAP.put("lavenderblush", 0XFFF0F5);
        COLOR_MAP.put("lawngreen", 0X7CFC00);
        COLOR_MAP.put("lemonchiffon", 0XFFFACD);
        COLOR_MAP.put("lightblue", 0XADD8E6);
        COLOR_MAP.put("lightcoral", 0XF08080);
        COLOR_MAP.put("lightcyan", 0XE0FFFF);
        COLOR_MAP.put("lightgoldenrodyellow", 0XFAFAD2);
        COLOR_MAP.put("lightgray", 0XD3D3D3);
        COLOR_MAP.put("lightgreen", 0X90EE90);
        COLOR_MAP.put("lightgrey", 0XD3D3D3);
        COLOR_MAP.put("lightpink", 0XFFB6C1);
        COLOR_MAP.put("lightsalmon", 0XFFA07A);
        COLOR_MAP.put("lightseagreen", 0X20B2AA);
        COLOR_MAP.put("lightskyblue", 0X87CEFA);
        COLOR_MAP.put("lightslategray", 0X778899);
        COLOR_MAP.put("lightslategrey", 0X778899);
        COLOR_MAP.put("lightsteelblue", 0XB0C4DE);
        COLOR_MAP.put("lightyellow", 0XFFFFE0);
        COLOR_MAP.put("lime", 0X00FF00);
        COLOR_MAP.put("limegreen", 0X32CD32);
        COLOR_MAP.put("linen", 0XFAF0E6);
        COLOR_MAP.put("magenta", 0XFF00FF);
        COLOR_MAP.put("maroon", 0X800000);
        COLOR_MAP.put("mediumaquamarine", 0X66CDAA);
        // 0XCD is 0x0000CD, blue channel only.
        COLOR_MAP.put("mediumblue", 0XCD);
        COLOR_MAP.put("mediumorchid", 0XBA55D3);
        COLOR_MAP.put("mediumpurple", 0X9370DB);
        COLOR_MAP.put("mediumseagreen", 0X3CB371);
        COLOR_MAP.put("mediumslateblue", 0X7B68EE);
        COLOR_MAP.put("mediumspringgreen", 0X00FA9A);
        COLOR_MAP.put("mediumturquoise", 0X48D1CC);
        COLOR_MAP.put("mediumvioletred", 0XC71585);
        COLOR_MAP.put("midnightblue", 0X191970);
        COLOR_MAP.put("mintcream", 0XF5FFFA);
        COLOR_MAP.put("mistyrose", 0XFFE4E1);
        COLOR_MAP.put("moccasin", 0XFFE4B5);
        COLOR_MAP.put("navajowhite", 0XFFDEAD);
        // 0X80 is 0x000080, blue channel only at half intensity.
        COLOR_MAP.put("navy", 0X80);
        COLOR_MAP.put("oldlace", 0XFDF5E6);
        COLOR_MAP.put("olive", 0X808000);
        COLOR_MAP.put("olivedrab", 0X6B8E23);
        COLOR_MAP.put("orange", 0XFFA500);
        COLOR_MAP.put("orangered", 0XFF4500);
        COLOR_MAP.put("orchid", 0XDA70D6);
        COLOR_MAP.put("palegoldenrod", 0XEEE8AA);
        COLOR_MAP.put("palegreen", 0X98FB98);
        COLOR_MAP.put("paleturquoise", 0XAFEEEE);
        COLOR_MAP.put("palevioletred", 0XDB7093);
        COLOR_MAP.put("papayawhip", 0XFFEFD5);
        COLOR_MAP.put("peachpuff", 0XFFDAB9);
        COLOR_MAP.put("peru", 0XCD853F);
        COLOR_MAP.put("pink", 0XFFC0CB);
        COLOR_MAP.put("plum", 0XDDA0DD);
        COLOR_MAP.put("powderblue", 0XB0E0E6);
        COLOR_MAP.put("purple", 0X800080);
        COLOR_MAP.put("red", 0XFF0000);
        COLOR_MAP.put("rosybrown", 0XBC8F8F);
        COLOR_MAP.put("royalblue", 0X4169E1);
        COLOR_MAP.put("saddlebrown", 0X8B4513);
        COLOR_MAP.put("salmon", 0XFA8072);
        COLOR_MAP.put("sandybrown", 0XF4A460);
        COLOR_MAP.put("seagreen", 0X2E8B57);
        COLOR_MAP.put("seashell", 0XFFF5EE);
        COLOR_MAP.put("sienna", 0XA0522D);
        COLOR_MAP.put("silver", 0XC0C0C0);
        COLOR_MAP.put("skyblue", 0X87CEEB);
        COLOR_MAP.put("slateblue", 0X6A5ACD);
        COLOR_MAP.put("slategray", 0X708090);
        COLOR_MAP.put("slategrey", 0X708090);
        COLOR_MAP.put("snow", 0XFFFAFA);
        COLOR_MAP.put("springgreen", 0X00FF7F);
        COLOR_MAP.put("steelblue", 0X4682B4);
        COLOR_MAP.put("tan", 0XD2B48C);
        COLOR_MAP.put("teal", 0X008080);
        COLOR_MAP.put("thistle", 0XD8BFD8);
        COLOR_MAP.put("tomato", 0XFF6347);
        COLOR_MAP.put("turquoise", 0X40E0D0);
        COLOR_MAP.put("violet", 0XEE82EE);
        COLOR_MAP.put("wheat", 0XF5DEB3);
        COLOR_MAP.put("white", 0XFFFFFF);
        COLOR_MAP.put("whitesmoke", 0XF5F5F5);
        COLOR_MAP.put("yellow", 0XFFFF00);
        COLOR_MAP.put("yellowgreen", 0X9ACD32);
    }

}
