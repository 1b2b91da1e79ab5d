package net.garrinix.cuthome.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The province and city list of the raw area file: data holds the provinces, each with its cities
 * as children; the pickers show text.
 */
public class AreaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {

        private String value;
        private String text;
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public String getText() {
            return text;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }

        public static class ChildrenBean implements IPickerViewData {

            private String value;
            private String text;

            public String getValue() {
                return value;
            }

            public String getText() {
                return text;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public String getPickerViewText() {
                return text;
            }
        }
    }
}
