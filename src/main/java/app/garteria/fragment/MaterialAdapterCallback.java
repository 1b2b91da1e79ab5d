/*
 * Holds the material fragment for adapter callbacks; DeleteMaterialListener reaches the fragment's
 * list and adapter through host.
 */
package app.garteria.fragment;

import app.garteria.adapter.MaterialAdapter2;

public class MaterialAdapterCallback implements MaterialAdapter2.MaterialClickListener {

    public final MaterialFragment host;

    public MaterialAdapterCallback(MaterialFragment host) {
        this.host = host;
    }
}
