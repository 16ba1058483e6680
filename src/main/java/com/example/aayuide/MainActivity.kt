package com.example.aayuide

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.example.aayuide.data.DefaultDataRepository
import com.example.aayuide.theme.AayuIDETheme
import com.example.aayuide.ui.main.MainScreen
import com.example.aayuide.ui.main.MainScreenViewModel

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps the ViewModel in this activity's store, which clears its scope.
        val factory = viewModelFactory { initializer { MainScreenViewModel(DefaultDataRepository()) } }
        val viewModel = ViewModelProvider(this, factory)[MainScreenViewModel::class.java]
        setContent { AayuIDETheme { MainScreen(viewModel) } }
    }
}
