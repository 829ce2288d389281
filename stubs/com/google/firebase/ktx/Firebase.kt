// Stand-in for Firebase's KTX entry object; each product's ktx package adds its property to it.
package com.google.firebase.ktx

object Firebase
