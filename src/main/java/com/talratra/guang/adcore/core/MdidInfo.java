/*
 * A mutable bag of six device identifier strings with value semantics. toString, equals and
 * hashCode all cover every field, and any field may be null. Equality uses the canEqual pattern,
 * so a subclass can keep itself from comparing equal to a plain MdidInfo.
 */
package com.talratra.guang.adcore.core;

/**
 * 设备标识符。
 */
public class MdidInfo {
    public String udid;
    public String oaid;
    public String vaid;
    public String aaid;
    public String deviceid;
    public String cdid;

    public MdidInfo() {
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    /**
     * Null fields are printed as the text null, for example "MdidInfo(udid=null, oaid=abc, ...)".
     */
    @Override
    public String toString() {
        return "MdidInfo(udid=" + this.getUdid() +
                ", oaid=" + this.getOaid() +
                ", vaid=" + this.getVaid() +
                ", aaid=" + this.getAaid() +
                ", deviceid=" + this.getDeviceid() +
                ", cdid=" + this.getCdid() + ")";
    }

    /**
     * A subclass that overrides this to accept only its own type makes equals return false in both
     * directions against a base instance.
     */
    public boolean canEqual(final Object other) {
        return other instanceof MdidInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MdidInfo)) {
            return false;
        }
        final MdidInfo other = (MdidInfo) o;
        // Asking the other object's canEqual with this keeps equals symmetric when one side is a
        // subclass.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$udid = this.getUdid();
        final Object other$udid = other.getUdid();
        // The comparison is null-safe: two null values count as equal, and a null against a
        // non-null value does not. The same rule repeats for each field below.
        if (this$udid == null ? other$udid != null : !this$udid.equals(other$udid)) {
            return false;
        }
        final Object this$oaid = this.getOaid();
        final Object other$oaid = other.getOaid();
        if (this$oaid == null ? other$oaid != null : !this$oaid.equals(other$oaid)) {
            return false;
        }
        final Object this$vaid = this.getVaid();
        final Object other$vaid = other.getVaid();
        if (this$vaid == null ? other$vaid != null : !this$vaid.equals(other$vaid)) {
            return false;
        }
        final Object this$aaid = this.getAaid();
        final Object other$aaid = other.getAaid();
        if (this$aaid == null ? other$aaid != null : !this$aaid.equals(other$aaid)) {
            return false;
        }
        final Object this$deviceid = this.getDeviceid();
        final Object other$deviceid = other.getDeviceid();
        if (this$deviceid == null ? other$deviceid != null : !this$deviceid.equals(other$deviceid)) {
            return false;
        }
        final Object this$cdid = this.getCdid();
        final Object other$cdid = other.getCdid();
        if (this$cdid == null ? other$cdid != null : !this$cdid.equals(other$cdid)) {
            return false;
        }
        // True only when all six fields match.
        return true;
    }

    @Override
    public int hashCode() {
        // Every field is folded in, in the same order equals checks them, so equal objects always
        // produce the same hash.
        final int PRIME = 59;
        int result = 1;
        final Object $udid = this.getUdid();
        // A null field contributes the constant 43. For a null udid this step gives 1*59+43 = 102.
        // Overflow in later steps wraps silently, as int arithmetic does.
        result = result * PRIME + ($udid == null ? 43 : $udid.hashCode());
        final Object $oaid = this.getOaid();
        result = result * PRIME + ($oaid == null ? 43 : $oaid.hashCode());
        final Object $vaid = this.getVaid();
        result = result * PRIME + ($vaid == null ? 43 : $vaid.hashCode());
        final Object $aaid = this.getAaid();
        result = result * PRIME + ($aaid == null ? 43 : $aaid.hashCode());
        final Object $deviceid = this.getDeviceid();
        result = result * PRIME + ($deviceid == null ? 43 : $deviceid.hashCode());
        final Object $cdid = this.getCdid();
        result = result * PRIME + ($cdid == null ? 43 : $cdid.hashCode());
        // The fields are mutable, so changing one after the object is placed in a hash-based
        // collection changes its hash.
        return result;
    }
}
