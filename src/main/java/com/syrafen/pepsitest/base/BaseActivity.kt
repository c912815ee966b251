/*
 * Empty abstract base; all behaviour comes from AppCompatActivity.
 */
package com.syrafen.pepsitest.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
}
