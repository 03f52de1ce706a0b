package com.torlanex.jlongg.main.activity;

import com.torlanex.jlongg.main.activity.contacts.ContactsNewActivity;

/** Route /message/Contacts: the contacts screen under its older name. */
public class ContactsActivity extends ContactsNewActivity {
}
