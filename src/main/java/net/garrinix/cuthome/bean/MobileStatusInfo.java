package net.garrinix.cuthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The phone number, the SMS code and the new password carried between the steps of the change
 * phone / set password screens. Parcelable, as it travels as an Intent extra.
 */
public class MobileStatusInfo implements Parcelable {

    private String phone;
    private String code;
    private String password;

    public MobileStatusInfo() {}

    protected MobileStatusInfo(Parcel in) {
        phone = in.readString();
        code = in.readString();
        password = in.readString();
    }

    public static final Creator<MobileStatusInfo> CREATOR = new Creator<MobileStatusInfo>() {
        @Override
        public MobileStatusInfo createFromParcel(Parcel in) {
            return new MobileStatusInfo(in);
        }

        @Override
        public MobileStatusInfo[] newArray(int size) {
            return new MobileStatusInfo[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(code);
        dest.writeString(password);
    }
}
