/*
 * Models where application information comes from: Online carries a supplied value, while Offline
 * uses a default-constructed ApplicationInformation.
 */
package com.tortaza.easybangumi4.utils.verify.data

sealed class ApplicationState(val applicationInformation: ApplicationInformation) {
    class Online(applicationInformation: ApplicationInformation) :
        ApplicationState(applicationInformation)

    data object Offline :
        ApplicationState(ApplicationInformation())
}
