/*
 * Declares an empty class with no members or behavior.
 */
package com.torlanex.jlongg.main.dialog.message

class TenSecPublishJobBeanExternalSyntheticBackport0
