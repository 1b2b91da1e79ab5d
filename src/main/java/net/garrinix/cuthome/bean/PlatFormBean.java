package net.garrinix.cuthome.bean;

import java.io.Serializable;

import net.garrinix.cuthome.push.bean.PushPlatformEnum;

public class PlatFormBean implements Serializable {

    /**
     * Fixed so serialized copies stay readable after compatible changes. Changing it makes older
     * copies fail to deserialize.
     */
    private static final long serialVersionUID = 5936457748050568767L;

    /**
     * An enum is serialized by constant name, so renaming a PushPlatformEnum constant breaks
     * reading older copies.
     */
    private PushPlatformEnum platomType;

    private boolean isSelected;

    /**
     * Gets the value of platomType.
     *
     * @return the value of platomType
     */
    public PushPlatformEnum getPlatomType() {
        return platomType;
    }

    /**
     * Gets the value of isSelected.
     *
     * @return the value of isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the platomType.
     *
     * @param platomType platomType
     */
    public void setPlatomType(PushPlatformEnum platomType) {
        this.platomType = platomType;
    }

    /**
     * Sets the isSelected.
     *
     * @param selected selected
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
