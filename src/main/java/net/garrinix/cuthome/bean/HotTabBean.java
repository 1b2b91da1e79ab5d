package net.garrinix.cuthome.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A live-list category tab. Serializable, as the category list goes to UploadLiveActivity as an
 * extra; the picker shows its name.
 */
public class HotTabBean implements IPickerViewData, Serializable {

    private String name;
    private boolean checked;
    private String img;
    private int type;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
