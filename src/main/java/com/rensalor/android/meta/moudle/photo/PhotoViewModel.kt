package com.rensalor.android.meta.moudle.photo

import androidx.lifecycle.ViewModel

/**
 * The photo screen's view model: its viewModelScope loads the photo list and ends with the screen.
 */
class PhotoViewModel : ViewModel()
