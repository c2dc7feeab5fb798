package app.json

import com.google.gson.reflect.TypeToken

/** Gson type of a list of strings (the saved search words). */
class StringListTypeToken : TypeToken<List<String>>()
