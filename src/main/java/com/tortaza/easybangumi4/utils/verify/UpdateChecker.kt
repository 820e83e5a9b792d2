package com.tortaza.easybangumi4.utils.verify

class UpdateChecker {
    fun checkUpdate(version: String) {
    }
}
