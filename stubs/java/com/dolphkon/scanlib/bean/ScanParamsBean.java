// Stand-in for the QR scan library: the options the builder hands to ScanActivity under the
// "scanParamsBean" extra.
package com.dolphkon.scanlib.bean;

import java.io.Serializable;

public class ScanParamsBean implements Serializable {

    public boolean showAlbum;
    public long timeoutMillis;
}
