/*
 * Empty view model that gives the about screen its AppViewModel type.
 */
package com.owen.roadcameramap.ui.about

import app.base2.AppViewModel

class AboutMainViewModel : AppViewModel() {

}
