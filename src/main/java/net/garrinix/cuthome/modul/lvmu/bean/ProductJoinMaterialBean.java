/*
 * Represents one link row between a product and a material; both loaders query through it,
 * ProductBean joining on materialId and MaterialBean on productId, each filtered by the other
 * column.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

public class ProductJoinMaterialBean {

    private Long _id;

    /**
     * Boxed Long, so a row can hold null ids; the join conditions compare by equality, and a null
     * id never matches.
     */
    private Long productId;

    private Long materialId;

    public ProductJoinMaterialBean(Long _id, Long productId, Long materialId) {
        this._id = _id;
        this.productId = productId;
        this.materialId = materialId;
    }

    public ProductJoinMaterialBean() {
    }

    public Long getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
