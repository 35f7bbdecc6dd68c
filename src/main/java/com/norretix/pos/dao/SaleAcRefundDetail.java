/*
 * Holds one row of the SALE_AC_REFUND_DETAIL table as a plain object whose field names are tied to
 * Gson keys by @SerializedName. The row has a text key _id, the four columns Hdate, Salenum,
 * PosCode and Sno that createId joins into that key, 36 text columns Data0..Data35, and Sd. The
 * DAO builds instances through the full constructor when it reads a cursor, and reads them back
 * through the getters when it binds SQL. Once the DAO attaches an instance through
 * __setDaoSession, delete, update and refresh forward to that DAO; before that they throw.
 * createId needs its four source fields set first, and the setDataAll overloads copy only the Data
 * columns from sibling row types.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;


import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "SALE_AC_REFUND_DETAIL".
 */
public class SaleAcRefundDetail {

    /**
     * Primary key of the row, stored as TEXT PRIMARY KEY NOT NULL and bound first by the DAO with
     * bindString. It must be set before insert or update, for example by calling createId.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Salenum")
    private String Salenum;
    @SerializedName("PosCode")
    private String PosCode;
    /**
     * Primitive int, so it is 0 when unset and can never be null. This matches the INTEGER NOT
     * NULL column, and createId pads it to five digits.
     */
    @SerializedName("Sno")
    private int Sno;
    /**
     * Data0 through Data35 map to nullable TEXT columns DATA0..DATA35. A null field is written as
     * SQL NULL and read back as null, so null and empty text stay distinct.
     */
    @SerializedName("Data0")
    private String Data0;
    @SerializedName("Data1")
    private String Data1;
    @SerializedName("Data2")
    private String Data2;
    @SerializedName("Data3")
    private String Data3;
    @SerializedName("Data4")
    private String Data4;
    @SerializedName("Data5")
    private String Data5;
    @SerializedName("Data6")
    private String Data6;
    @SerializedName("Data7")
    private String Data7;
    @SerializedName("Data8")
    private String Data8;
    @SerializedName("Data9")
    private String Data9;
    @SerializedName("Data10")
    private String Data10;
    @SerializedName("Data11")
    private String Data11;
    @SerializedName("Data12")
    private String Data12;
    @SerializedName("Data13")
    private String Data13;
    @SerializedName("Data14")
    private String Data14;
    @SerializedName("Data15")
    private String Data15;
    @SerializedName("Data16")
    private String Data16;
    @SerializedName("Data17")
    private String Data17;
    @SerializedName("Data18")
    private String Data18;
    @SerializedName("Data19")
    private String Data19;
    @SerializedName("Data20")
    private String Data20;
    @SerializedName("Data21")
    private String Data21;
    @SerializedName("Data22")
    private String Data22;
    @SerializedName("Data23")
    private String Data23;
    @SerializedName("Data24")
    private String Data24;
    @SerializedName("Data25")
    private String Data25;
    @SerializedName("Data26")
    private String Data26;
    @SerializedName("Data27")
    private String Data27;
    @SerializedName("Data28")
    private String Data28;
    @SerializedName("Data29")
    private String Data29;
    @SerializedName("Data30")
    private String Data30;
    @SerializedName("Data31")
    private String Data31;
    @SerializedName("Data32")
    private String Data32;
    @SerializedName("Data33")
    private String Data33;
    @SerializedName("Data34")
    private String Data34;
    @SerializedName("Data35")
    private String Data35;
    /**
     * Sd is not a key part, and none of the setDataAll overloads touch it. It keeps its own value
     * when Data columns are copied in.
     */
    @SerializedName("Sd")
    private String Sd;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleAcRefundDetailDao myDao;

    /**
     * Leaves every reference field null and Sno at 0. myDao is also null, so the instance stays
     * detached until the DAO attaches it.
     */
    public SaleAcRefundDetail() {
    }

    /**
     * Sets only the key; every other column stays null and Sno stays 0 until it is assigned.
     */
    public SaleAcRefundDetail(String _id) {
        this._id = _id;
    }

    /**
     * The parameter order follows the column ordinals, from 0 for _id to 41 for Sd, which is
     * exactly the order SaleAcRefundDetailDao.readEntity passes cursor values in. Adding or moving
     * a column means changing this signature and that call together.
     */
    public SaleAcRefundDetail(String _id, String Hdate, String Salenum, String PosCode, int Sno, String Data0, String Data1, String Data2, String Data3, String Data4, String Data5, String Data6, String Data7, String Data8, String Data9, String Data10, String Data11, String Data12, String Data13, String Data14, String Data15, String Data16, String Data17, String Data18, String Data19, String Data20, String Data21, String Data22, String Data23, String Data24, String Data25, String Data26, String Data27, String Data28, String Data29, String Data30, String Data31, String Data32, String Data33, String Data34, String Data35, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.Data0 = Data0;
        this.Data1 = Data1;
        this.Data2 = Data2;
        this.Data3 = Data3;
        this.Data4 = Data4;
        this.Data5 = Data5;
        this.Data6 = Data6;
        this.Data7 = Data7;
        this.Data8 = Data8;
        this.Data9 = Data9;
        this.Data10 = Data10;
        this.Data11 = Data11;
        this.Data12 = Data12;
        this.Data13 = Data13;
        this.Data14 = Data14;
        this.Data15 = Data15;
        this.Data16 = Data16;
        this.Data17 = Data17;
        this.Data18 = Data18;
        this.Data19 = Data19;
        this.Data20 = Data20;
        this.Data21 = Data21;
        this.Data22 = Data22;
        this.Data23 = Data23;
        this.Data24 = Data24;
        this.Data25 = Data25;
        this.Data26 = Data26;
        this.Data27 = Data27;
        this.Data28 = Data28;
        this.Data29 = Data29;
        this.Data30 = Data30;
        this.Data31 = Data31;
        this.Data32 = Data32;
        this.Data33 = Data33;
        this.Data34 = Data34;
        this.Data35 = Data35;
        this.Sd = Sd;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null also clears myDao, which makes delete, update and refresh throw
        // DaoException. The DAO calls this on attach with its own session, and that session is
        // null when the DAO was built with the one-argument constructor.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSaleAcRefundDetailDao() : null;
    }

    public String get_id() {
        return _id;
    }

    /**
     * The DAO's delete and update find the row by this key. Changing it on an entity that is
     * already stored makes later writes target a different row, or no row.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getSalenum() {
        return Salenum;
    }

    /**
     * createId runs Integer.parseInt on this value, so it must hold a decimal integer before
     * createId is called.
     */
    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public int getSno() {
        return Sno;
    }

    /**
     * createId formats this number with five-digit zero padding, so a change here only reaches _id
     * if createId runs again.
     */
    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getData0() {
        return Data0;
    }

    public void setData0(String Data0) {
        this.Data0 = Data0;
    }

    public String getData1() {
        return Data1;
    }

    public void setData1(String Data1) {
        this.Data1 = Data1;
    }

    public String getData2() {
        return Data2;
    }

    public void setData2(String Data2) {
        this.Data2 = Data2;
    }

    public String getData3() {
        return Data3;
    }

    public void setData3(String Data3) {
        this.Data3 = Data3;
    }

    public String getData4() {
        return Data4;
    }

    public void setData4(String Data4) {
        this.Data4 = Data4;
    }

    public String getData5() {
        return Data5;
    }

    public void setData5(String Data5) {
        this.Data5 = Data5;
    }

    public String getData6() {
        return Data6;
    }

    public void setData6(String Data6) {
        this.Data6 = Data6;
    }

    public String getData7() {
        return Data7;
    }

    public void setData7(String Data7) {
        this.Data7 = Data7;
    }

    public String getData8() {
        return Data8;
    }

    public void setData8(String Data8) {
        this.Data8 = Data8;
    }

    public String getData9() {
        return Data9;
    }

    public void setData9(String Data9) {
        this.Data9 = Data9;
    }

    public String getData10() {
        return Data10;
    }

    public void setData10(String Data10) {
        this.Data10 = Data10;
    }

    public String getData11() {
        return Data11;
    }

    public void setData11(String Data11) {
        this.Data11 = Data11;
    }

    public String getData12() {
        return Data12;
    }

    public void setData12(String Data12) {
        this.Data12 = Data12;
    }

    public String getData13() {
        return Data13;
    }

    public void setData13(String Data13) {
        this.Data13 = Data13;
    }

    public String getData14() {
        return Data14;
    }

    public void setData14(String Data14) {
        this.Data14 = Data14;
    }

    public String getData15() {
        return Data15;
    }

    public void setData15(String Data15) {
        this.Data15 = Data15;
    }

    public String getData16() {
        return Data16;
    }

    public void setData16(String Data16) {
        this.Data16 = Data16;
    }

    public String getData17() {
        return Data17;
    }

    public void setData17(String Data17) {
        this.Data17 = Data17;
    }

    public String getData18() {
        return Data18;
    }

    public void setData18(String Data18) {
        this.Data18 = Data18;
    }

    public String getData19() {
        return Data19;
    }

    public void setData19(String Data19) {
        this.Data19 = Data19;
    }

    public String getData20() {
        return Data20;
    }

    public void setData20(String Data20) {
        this.Data20 = Data20;
    }

    public String getData21() {
        return Data21;
    }

    public void setData21(String Data21) {
        this.Data21 = Data21;
    }

    public String getData22() {
        return Data22;
    }

    public void setData22(String Data22) {
        this.Data22 = Data22;
    }

    public String getData23() {
        return Data23;
    }

    public void setData23(String Data23) {
        this.Data23 = Data23;
    }

    public String getData24() {
        return Data24;
    }

    public void setData24(String Data24) {
        this.Data24 = Data24;
    }

    public String getData25() {
        return Data25;
    }

    public void setData25(String Data25) {
        this.Data25 = Data25;
    }

    public String getData26() {
        return Data26;
    }

    public void setData26(String Data26) {
        this.Data26 = Data26;
    }

    public String getData27() {
        return Data27;
    }

    public void setData27(String Data27) {
        this.Data27 = Data27;
    }

    public String getData28() {
        return Data28;
    }

    public void setData28(String Data28) {
        this.Data28 = Data28;
    }

    public String getData29() {
        return Data29;
    }

    public void setData29(String Data29) {
        this.Data29 = Data29;
    }

    public String getData30() {
        return Data30;
    }

    public void setData30(String Data30) {
        this.Data30 = Data30;
    }

    public String getData31() {
        return Data31;
    }

    public void setData31(String Data31) {
        this.Data31 = Data31;
    }

    public String getData32() {
        return Data32;
    }

    public void setData32(String Data32) {
        this.Data32 = Data32;
    }

    public String getData33() {
        return Data33;
    }

    public void setData33(String Data33) {
        this.Data33 = Data33;
    }

    public String getData34() {
        return Data34;
    }

    public void setData34(String Data34) {
        this.Data34 = Data34;
    }

    public String getData35() {
        return Data35;
    }

    public void setData35(String Data35) {
        this.Data35 = Data35;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession. An instance created with new that was never loaded
        // or inserted through the DAO fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes the row whose _ID equals this entity's current _id; the other fields are not
        // consulted.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same attachment check as delete: an instance that the DAO never attached, or that was
        // attached with a null session, throws before any SQL runs.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Rewrites every column of the row with this _id from the current field values, so null
        // fields become SQL NULL in the stored row.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites every field of this object with the stored values for the same _id,
        // discarding any unsaved changes.
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
        // This reflectionToString overload leaves out the transient fields daoSession and myDao.
        // The output lists _id, the key columns, Data0..Data35 and Sd, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /** Same key as the SaleAcRefund row it details: Hdate_Salenum(0000)_PosCode_Sno(00000). */
    public void createId() {
        // The pattern "0000" pads to at least four digits and never truncates: 37 becomes 0037,
        // 12345 stays 12345, and -5 becomes -0005.
        java.text.DecimalFormat dFormat4 = new java.text.DecimalFormat("0000");
        java.text.DecimalFormat dFormat5 = new java.text.DecimalFormat("00000");
        // Example: Hdate H1, Salenum "37", PosCode P2 and Sno 12 give H1_0037_P2_00012. Salenum
        // "0037" and "37" produce the same key. Integer.parseInt throws NumberFormatException when
        // Salenum is null, blank, non-numeric or outside int range. A null Hdate or PosCode is
        // concatenated as the text null.
        String _id = getHdate() + "_" + dFormat4.format(Integer.parseInt(getSalenum())) + "_" + getPosCode() + "_" + dFormat5.format(getSno());
        // Only the field changes here. The database row is untouched until the DAO inserts or
        // updates this entity with the new key.
        set_id(_id);
    }
    /** Copies Data0..Data35 from the given detail row; the key columns are left as they are. */
    public void setDataAll(OrderACDetail source) {
        // A null source returns without any change instead of clearing the Data fields.
        if (source == null) {
            return;
        }
        // String references are assigned one to one, Data0 to Data0 and so on. _id, Hdate,
        // Salenum, PosCode, Sno and Sd keep this entity's values, so createId still yields the
        // same key afterwards.
        this.Data0 = source.getData0();
        this.Data1 = source.getData1();
        this.Data2 = source.getData2();
        this.Data3 = source.getData3();
        this.Data4 = source.getData4();
        this.Data5 = source.getData5();
        this.Data6 = source.getData6();
        this.Data7 = source.getData7();
        this.Data8 = source.getData8();
        this.Data9 = source.getData9();
        this.Data10 = source.getData10();
        this.Data11 = source.getData11();
        this.Data12 = source.getData12();
        this.Data13 = source.getData13();
        this.Data14 = source.getData14();
        this.Data15 = source.getData15();
        this.Data16 = source.getData16();
        this.Data17 = source.getData17();
        this.Data18 = source.getData18();
        this.Data19 = source.getData19();
        this.Data20 = source.getData20();
        this.Data21 = source.getData21();
        this.Data22 = source.getData22();
        this.Data23 = source.getData23();
        this.Data24 = source.getData24();
        this.Data25 = source.getData25();
        this.Data26 = source.getData26();
        this.Data27 = source.getData27();
        this.Data28 = source.getData28();
        this.Data29 = source.getData29();
        this.Data30 = source.getData30();
        this.Data31 = source.getData31();
        this.Data32 = source.getData32();
        this.Data33 = source.getData33();
        this.Data34 = source.getData34();
        this.Data35 = source.getData35();
    }

    /** Copies Data0..Data35 from the given detail row; the key columns are left as they are. */
    public void setDataAll(SaleACDetail source) {
        // A null source leaves this entity unchanged, the same as in the OrderACDetail overload.
        if (source == null) {
            return;
        }
        // Index-for-index copy of the 36 Data columns from a SaleACDetail. Sd and the key fields
        // are not copied.
        this.Data0 = source.getData0();
        this.Data1 = source.getData1();
        this.Data2 = source.getData2();
        this.Data3 = source.getData3();
        this.Data4 = source.getData4();
        this.Data5 = source.getData5();
        this.Data6 = source.getData6();
        this.Data7 = source.getData7();
        this.Data8 = source.getData8();
        this.Data9 = source.getData9();
        this.Data10 = source.getData10();
        this.Data11 = source.getData11();
        this.Data12 = source.getData12();
        this.Data13 = source.getData13();
        this.Data14 = source.getData14();
        this.Data15 = source.getData15();
        this.Data16 = source.getData16();
        this.Data17 = source.getData17();
        this.Data18 = source.getData18();
        this.Data19 = source.getData19();
        this.Data20 = source.getData20();
        this.Data21 = source.getData21();
        this.Data22 = source.getData22();
        this.Data23 = source.getData23();
        this.Data24 = source.getData24();
        this.Data25 = source.getData25();
        this.Data26 = source.getData26();
        this.Data27 = source.getData27();
        this.Data28 = source.getData28();
        this.Data29 = source.getData29();
        this.Data30 = source.getData30();
        this.Data31 = source.getData31();
        this.Data32 = source.getData32();
        this.Data33 = source.getData33();
        this.Data34 = source.getData34();
        this.Data35 = source.getData35();
    }

    /** Copies Data0..Data35 from the given detail row; the key columns are left as they are. */
    public void setDataAll(SaleAcRefundDetail source) {
        // Passing this same object is harmless, because every field is simply assigned to itself.
        if (source == null) {
            return;
        }
        // Copies between two refund detail rows, for example to give a newly keyed row another
        // row's Data values. Sd is still not copied.
        this.Data0 = source.getData0();
        this.Data1 = source.getData1();
        this.Data2 = source.getData2();
        this.Data3 = source.getData3();
        this.Data4 = source.getData4();
        this.Data5 = source.getData5();
        this.Data6 = source.getData6();
        this.Data7 = source.getData7();
        this.Data8 = source.getData8();
        this.Data9 = source.getData9();
        this.Data10 = source.getData10();
        this.Data11 = source.getData11();
        this.Data12 = source.getData12();
        this.Data13 = source.getData13();
        this.Data14 = source.getData14();
        this.Data15 = source.getData15();
        this.Data16 = source.getData16();
        this.Data17 = source.getData17();
        this.Data18 = source.getData18();
        this.Data19 = source.getData19();
        this.Data20 = source.getData20();
        this.Data21 = source.getData21();
        this.Data22 = source.getData22();
        this.Data23 = source.getData23();
        this.Data24 = source.getData24();
        this.Data25 = source.getData25();
        this.Data26 = source.getData26();
        this.Data27 = source.getData27();
        this.Data28 = source.getData28();
        this.Data29 = source.getData29();
        this.Data30 = source.getData30();
        this.Data31 = source.getData31();
        this.Data32 = source.getData32();
        this.Data33 = source.getData33();
        this.Data34 = source.getData34();
        this.Data35 = source.getData35();
    }
    // KEEP METHODS END

}
