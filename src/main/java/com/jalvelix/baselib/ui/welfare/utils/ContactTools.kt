/*
 * Lets an activity pick one system contact and returns that contact's name and phone number to a
 * listener. getContactsPermission asks for READ_CONTACTS. Once the permission is granted, it opens
 * the system contact picker. The picked URI goes to getContacts, which queries the contact row and
 * then its phone rows before calling GetContactListener. The picker launcher is registered while
 * the object is being constructed. The Activity Result API allows this only before the activity
 * reaches STARTED, so instances must be created early. A refused permission only shows a toast.
 */
package com.jalvelix.baselib.ui.welfare.utils

import android.Manifest
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.ToastUtils
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType

class ContactTools(
    var mainActivity: AppCompatActivity,
    var contactListener: GetContactListener,
) : LifecycleEventObserver {

    fun init (){
    }

    /**
     * Logs each lifecycle event that is delivered once this object is added as an observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_CREATE){
            LOG.i("HW","ddddddd")
        }
        LOG.i("HW","ddddddd"+event)
    }

    /**
     * Registered in a property initializer so that registration happens during construction.
     * Registering after the activity is STARTED throws.
     */
    private val lunch = mainActivity.registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        getContacts(uri)
    }

    fun getContactsPermission() {
        val requestPermission = arrayOf(
            Manifest.permission.READ_CONTACTS
        )
        PermissionExplainUtils((mainActivity as FragmentActivity))
            .checkPermission(
                (mainActivity as FragmentActivity),
                PermissionType.TYPE_CONTACTS,
                requestPermission,
                object : PermissionCallback {
                    override fun permissionAccept(isAccept: Boolean) {
                        if (isAccept) {
                            //联系人
                            lunch.launch(null)
                        } else {
                            ToastUtils.getInstance().show("授权联系人权限后才能选择")
                        }
                    }
                })
    }

    /**
     * A null URI, which is what the picker returns when the user cancels, ends the call without
     * notifying the listener.
     */
    private fun getContacts(data: Uri?) {
        //系统联系人URI
        if (data == null) {
            return
        }
        var cursor: Cursor? = null
        var phone: Cursor? = null
        try {
            cursor = mainActivity.contentResolver.query(data, null, null, null, null)
            // Only the first row of the picked contact is read.
            if (cursor?.moveToFirst() == true) {
                //从Cursor中取出姓名和联系人ID
                val userName = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME))
                val userId = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts._ID))
                var userPhoneNumber: String? = null
                //取出完整的电话号码信息
                phone = mainActivity.contentResolver
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + userId,
                        null,
                        null)
                // Each row overwrites the number, so with several numbers the last one is kept.
                // With no rows, the number stays null.
                while (phone?.moveToNext() == true) {

                    userPhoneNumber = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                }
                phone?.close()
                LOG.i("HW","$userName  $userPhoneNumber")
                // The listener is called only when the contact row was found.
                contactListener.getContact(userName,userPhoneNumber)
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            phone?.close()
            cursor?.close()
        }

    }

    /**
     * Receives the picked contact's display name and a phone number that may be null.
     */
    interface GetContactListener {
        fun getContact(name: String, number: String?)
    }

}
