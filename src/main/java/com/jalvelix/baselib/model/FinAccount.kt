/*
 * A plain parcelable holder for three optional contact strings: mail, qq and mobile. The parcel
 * constructor and writeToParcel move the fields in the same order, and the CREATOR companion
 * rebuilds instances through that constructor.
 */
package com.jalvelix.baselib.model

import android.os.Parcel
import android.os.Parcelable

class FinAccount() : Parcelable {
    var mail: String? = null
    var qq: String? = null
    var mobile: String? = null

    /**
     * Reads must stay in the same order as the writes in writeToParcel: mail, qq, then mobile.
     * Reordering either side would swap the field values.
     */
    constructor(parcel: Parcel) : this() {
        mail = parcel.readString()
        qq = parcel.readString()
        mobile = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mail)
        parcel.writeString(qq)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Unparcels into the shared model type.
    companion object CREATOR : Parcelable.Creator<com.jalvelix.baselib.model.FinAccount> {
        override fun createFromParcel(parcel: Parcel): com.jalvelix.baselib.model.FinAccount {
            return com.jalvelix.baselib.model.FinAccount(parcel)
        }

        override fun newArray(size: Int): Array<com.jalvelix.baselib.model.FinAccount?> {
            return arrayOfNulls(size)
        }
    }
}
