/*
 * Wraps the label groups returned by the filter request; tags may be null.
 */
package com.torlanex.workimpl.ui.labelfilter

data class LabelFilterResponse(val tags: List<WorkLabelsBean>?)
