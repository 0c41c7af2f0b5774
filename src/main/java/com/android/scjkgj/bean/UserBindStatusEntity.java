/*
 * Records a user's binding state: name, idCard and cellphone, a confirmd flag, a plantform string,
 * a contractId, a fromHuangHua flag, and two ids, a long localId and an int remoteId. toString
 * prints everything but contractId.
 */
package com.android.scjkgj.bean;

public class UserBindStatusEntity extends BaseEntity {

    /**
     * A long, while remoteId is an int; the two are independent and neither is checked against the
     * other.
     */
    private long localId;
    private String name;
    private String idCard;
    private String cellphone;
    /**
     * Both booleans default to false until their setters run.
     */
    private boolean confirmd;
    private String plantform;
    private String contractId;
    private boolean fromHuangHua;
    private int remoteId;

    /**
     * The accessors for contractId come first, and it is the one field toString leaves out.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public long getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCellphone() {
        return cellphone;
    }

    public boolean isConfirmd() {
        return confirmd;
    }

    public String getPlantform() {
        return plantform;
    }

    public boolean isFromHuangHua() {
        return fromHuangHua;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setConfirmd(boolean confirmd) {
        this.confirmd = confirmd;
    }

    public void setPlantform(String plantform) {
        this.plantform = plantform;
    }

    public void setFromHuangHua(boolean fromHuangHua) {
        this.fromHuangHua = fromHuangHua;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Text fields are quoted and a null one prints as null; booleans and ids print bare.
     */
    @Override
    public String toString() {
        return "UserBindStatusEntity{" +
                "localId=" + localId +
                ", name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", confirmd=" + confirmd +
                ", plantform='" + plantform + '\'' +
                ", fromHuangHua=" + fromHuangHua +
                ", remoteId=" + remoteId +
                '}';
    }
}
