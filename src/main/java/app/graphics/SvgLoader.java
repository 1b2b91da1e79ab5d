/*
 * Subclass of Sharp that adds no members of its own.
 */
package app.graphics;

import net.garrinix.cuthome.helper.sharp.Sharp;

public class SvgLoader extends Sharp {
}
