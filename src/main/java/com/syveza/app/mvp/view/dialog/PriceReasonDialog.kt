/*
 * Another name for TipDialog, built and shown in the same way.
 */
package com.syveza.app.mvp.view.dialog

typealias PriceReasonDialog = TipDialog
