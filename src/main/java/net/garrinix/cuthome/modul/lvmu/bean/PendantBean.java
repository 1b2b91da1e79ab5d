/*
 * Holds one pendant entry: a local row id, a remote id, a category, name, image and url strings, a
 * type code and favourite and selection flags. Equality and hashing use only _id and id, so flags
 * such as isSelected and isFavorite can change without moving an instance within a HashSet.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.Objects;

public class PendantBean  {
    private Long _id;
    private int id;
    private int category_id;
    private String name;
    private String image;
    private String url;
    private int type;
    private boolean isFavorite;

    /**
     * Passed by neither constructor and left out of equals, so toggling it keeps the bean equal to
     * its unselected copy.
     */
    private boolean isSelected;

    /**
     * Plain int codes for the type field; the values are not contiguous and jump from 3 to 98.
     */
    public static class  StickerType{
        public static final int NONE = 0;
        public static final int PASTER = 1;
        public static final int LOTTIE = 2;
        public static final int FULLSCREEN_PASTER = 3;
        public static final int ALBUM_FULLSCREEN_PASTER = 98;
        public static final int ALBUM_PASTER = 99;
        public static final int ALBUM = 100;
    }

    /**
     * Parameter order differs from the field order: category_id and isFavorite come after type, so
     * positional callers must match this signature.
     */
    public PendantBean(Long _id, int id, String name, String image, String url, int type, int category_id, boolean isFavorite) {
        this._id = _id;
        this.id = id;
        this.name= name;
        this.image = image;
        this.url = url;
        this.type = type;
        this.category_id = category_id;
        this.isFavorite = isFavorite;
    }

    public PendantBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Worked case: id 5 with _id null on both sides is equal, but _id 7 against null is unequal
     * even though id matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PendantBean that = (PendantBean) o;
        return id == that.id && Objects.equals(_id, that._id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id, id);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public boolean getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
