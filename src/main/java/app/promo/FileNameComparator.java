/*
 * Orders File objects with plain files before directories and, within each group, by name in
 * descending order, e.g. b.txt before a.txt.
 */
package app.promo;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator {
    public FileNameComparator(CallbackHolder holder) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (((File) o1).isDirectory() && ((File) o2).isFile())
            return 1;
        else if (((File) o1).isFile() && ((File) o2).isDirectory())
            return -1;
        else
            return (((File) o2).getName()).compareTo(((File) o1).getName());
    }
}
