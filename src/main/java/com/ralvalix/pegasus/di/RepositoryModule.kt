/*
 * Provides one shared Gson configured with custom adapters for booking, service, card-list,
 * booking-request and place types. It is bound as Gson, a different key from the GsonBuilder in
 * NetworkModule, so the two carry different adapter sets.
 */
package com.ralvalix.pegasus.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.mivitra.mapprovider.model.Place3rdLocation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun gson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter())
                .registerTypeAdapter(AddServiceModel::class.java, AddServiceModel.ServiceTypeAdapter())
                .registerTypeAdapter(ListCardResponse::class.java, ListCardResponse.ListCardAdapter())
                .registerTypeAdapter(RequestBookResponse::class.java, RequestBookResponse.RequestTypeAdapter())
                .registerTypeAdapter(Place3rdLocation::class.java, Place3rdLocation())
                .create()
    }
}
