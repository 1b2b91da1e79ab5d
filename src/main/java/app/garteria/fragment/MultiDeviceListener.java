/*
 * Implements MaterialAdapter.MaterialActionListener with no methods of its own, and keeps the
 * MultiDeviceFragment it was created for.
 */
package app.garteria.fragment;

import app.garteria.adapter.MaterialAdapter;

/**
 * 多机位管理
 * 回调
 */
public class MultiDeviceListener implements MaterialAdapter.MaterialActionListener {

    public final MultiDeviceFragment fragment;

    public MultiDeviceListener(MultiDeviceFragment fragment) {
        this.fragment = fragment;
    }
}
