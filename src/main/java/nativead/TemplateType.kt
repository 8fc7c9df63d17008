/*
 * Ties each template kind to a layout resource id; MEDIUM is the only kind.
 */
package nativead

import app.support2.R

enum class TemplateType(@JvmField val layoutResId: Int) {
    MEDIUM(R.layout.medium_template_view)
}
