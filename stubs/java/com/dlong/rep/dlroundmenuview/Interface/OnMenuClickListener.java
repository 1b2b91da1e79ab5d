// Replaces DLRoundMenuView (com.github.D10NGYANG:DLRoundMenuView, JitPack only, not served): told which
// part of the round menu was tapped: -1 the centre, 0 top, 1 right, 2 bottom, 3 left.
package com.dlong.rep.dlroundmenuview.Interface;

public interface OnMenuClickListener {
    void OnMenuClick(int which);
}
