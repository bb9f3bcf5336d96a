/*
 * Implements DBSource as one app-wide store over an SQLCipher database opened through QUpDB2, plus
 * a private SharedPreferences file named "QUp". Nearly every method hands the current writable
 * database to a table helper (UserInfoDB, FleetInfoDB, DeviceDB, BookDB, RecentLocationDB,
 * RVSSettingDB or ReceiptDB) and returns its result unchanged. The preferences file holds tooltip
 * state keyed by user id, and it is also passed into the UserInfoDB calls that write users or
 * cards. On construction the store copies a user and a fleet id out of two older database files
 * and then deletes those files. clearAllUserInfo and reset clear a few device rows and then delete
 * the current database file.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.Preconditions
import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.ralvalix.pegasus.data.model.revision.RVSSetting
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.TermsPolicyResponse
import com.ralvalix.pegasus.data.source.intef.DBSource
import com.mivitra.lib.library.voip.QUpVoiceIPService
import com.mivitra.mapprovider.model.BookingLocation
import net.sqlcipher.database.SQLiteDatabase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, so every caller reads and writes the same database
 * helper and preferences file.
 */
@Singleton
class SqlPersistentStore @Inject constructor(context: Context) : DBSource {
    /**
     * Owns the QUpDB2 open helper; reset and clearAllUserInfo use it to delete the whole database
     * file.
     */
    private val mQUpDB: QUpDB2
    /**
     * This is a getter, not a cached value, so each delegating call asks mQUpDB for its writable
     * database at that moment rather than holding one handle for the object's lifetime.
     */
    private val mQUpHelper: SQLiteDatabase
        get() = mQUpDB.getWritableDatabase()

    /**
     * Private "QUp" preferences holding the tooltip flag and the user id it belongs to; UserInfoDB
     * user and card writes also receive it.
     */
    private val sharedPref: SharedPreferences

    /**
     * Both mQUpDB and sharedPref are assigned before the migration blocks run, because those
     * blocks write through mQUpHelper and pass sharedPref to UserInfoDB.addUser.
     */
    init {
        Preconditions.checkNotNull(context, "mContext cannot be null")
        mQUpDB = QUpDB2(context)
        sharedPref = context.getSharedPreferences("QUp", Context.MODE_PRIVATE)

        // migrate the user from the old database
        val oldDB = context.getDatabasePath("QUp.db")
        // Runs only while the legacy QUp.db file is present. Because the file is deleted at the
        // end, the migration happens at most once per install.
        if (oldDB.exists()) {
            val db = QUpDB(context)
            // The old schema is read through its own QUpDB helper, but the same UserInfoDB reader
            // is used, so the old file must still match what UserInfoDB expects.
            val userInfo = UserInfoDB.getUserInfo(db.writableDatabase)
            // If the old file holds no user, nothing is copied, but the file is still closed and
            // deleted below.
            if (userInfo != null) {
                UserInfoDB.addUser(mQUpHelper, sharedPref!!, userInfo)
            }
            // The old helper is closed before deleteDatabase so the file is not removed while a
            // connection is still open.
            db.close()
            // delete old db
            context.deleteDatabase("QUp.db")
        }
        // migrate the fleet id from the old device database
        val oldDevice = context.getDatabasePath("device.db")
        // A second one-time migration that copies the fleet id from the legacy device.db file into
        // the current device table. It runs separately from the user migration, so either old file
        // may exist on its own.
        if (oldDevice.exists()) {
            val oldDeviceDB = OldDeviceDB(context)
            val db = oldDeviceDB.readableDatabase
            val fleetId = OldDeviceDB.getFleetId(db)
            // The same DeviceDB.addFleetCode call that the public addFleetCode method uses, so a
            // migrated fleet id is stored just like one entered later.
            DeviceDB.addFleetCode(mQUpHelper, fleetId)
            oldDeviceDB.close()
            // delete old db
            context.deleteDatabase("device.db")
        }
    }

    /**
     * Stores a full login payload in three steps: fleet info first, then the user, then home and
     * frequent addresses. userInfo.fleetInfo must be non-null; otherwise the !! throws before
     * anything is written.
     */
    override fun addUserInfo(userInfo: UserInfo) {
        val fleetInfo = userInfo.fleetInfo
        // The Google keys arrive on the user object but are copied onto the fleet info, so
        // FleetInfoDB.getGoogleKey later reads them from the fleet record.
        fleetInfo!!.googleKeys = userInfo.googleKeys
        FleetInfoDB.addFleetInfo(mQUpHelper, fleetInfo)
        UserInfoDB.addUser(mQUpHelper, sharedPref, userInfo)
        RecentLocationDB.addHomeAndFreQuentLocation(mQUpHelper, userInfo.homeAddressModel, userInfo.frequentAddress)
    }

    /**
     * Both addresses are nullable and are passed through as given, so RecentLocationDB decides
     * what a null means for each slot.
     */
    override fun addHomeAndFrequentAddress(
        homeAddress: BookingLocation?,
        frequentAddress: BookingLocation?
    ) {
        RecentLocationDB.addHomeAndFreQuentLocation(mQUpHelper, homeAddress, frequentAddress)
    }

    override fun getUserInfo(): UserInfo? {
        return UserInfoDB.getUserInfo(mQUpHelper)
    }

    override fun getRvsSetting(): RVSSetting? {
        return RVSSettingDB.getRVSSetting(mQUpHelper)
    }

    /**
     * The fleet id is read from the device table (written by addFleetCode, updateFleetId and the
     * init migration), while getFleetName reads the fleet info table written by addUserInfo.
     */
    override fun getFleetId(): String {
        return DeviceDB.getFleetId(mQUpHelper)
    }

    override fun getFleetName(): String {
        return FleetInfoDB.getFleetName(mQUpHelper)
    }

    override fun isBookNotEmpty(): Boolean {
        return BookDB.isNotEmpty(mQUpHelper)
    }

    override fun isDispatch3rd(): Boolean {
        return FleetInfoDB.isDispatch3rd(mQUpHelper)
    }

    override fun getServerLocation(): String {
        return DeviceDB.getServerLocation(mQUpHelper)
    }

    override fun getTokenMap(): String {
        return DeviceDB.getTokenMap(mQUpHelper)
    }

    override fun isAccessTokenExpired(): Boolean {
        return DeviceDB.isAccessTokenExpired(mQUpHelper)
    }

    /**
     * The device token comes from the user table, whereas getAccessToken and isAccessTokenExpired
     * read the device table.
     */
    override fun getDeviceToken(): String {
        return UserInfoDB.getDeviceToken(mQUpHelper)
    }

    /**
     * Not declared by DBSource, so it can only be called on the concrete SqlPersistentStore type,
     * not through the interface.
     */
    fun updateDeviceToken(token: String) {
        UserInfoDB.updateToken(mQUpHelper, token)
    }

    override fun getInboxNumber(): Int {
        return RVSSettingDB.getInboxNumber(mQUpHelper)
    }

    override fun getCorporateId(): String {
        return UserInfoDB.getCorporateId(mQUpHelper)
    }

    /**
     * Returns the HashMap built by UserInfoDB as-is; the key names are set there.
     */
    override fun getUserIdAndFleetId(): HashMap<String, String> {
        return UserInfoDB.getUserIdAndFleetId(mQUpHelper)
    }

    override fun getAdditionalService(): FleetInfo.AdditionalService? {
        return FleetInfoDB.getAdditionalService(mQUpHelper)
    }

    override fun getHomeAddress(): BookingLocation? {
        return RecentLocationDB.getHomeAddress(mQUpHelper)
    }

    override fun getFrequentAddress(): BookingLocation? {
        return RecentLocationDB.getFrequentAddress(mQUpHelper)
    }

    override fun getClientInfo(): Array<String> {
        return DeviceDB.getClientInfo(mQUpHelper)
    }

    override fun getEmailDefault(): String {
        return UserInfoDB.getEmail(mQUpHelper)
    }

    override fun getAccessToken(): String {
        return DeviceDB.getAccessToken(mQUpHelper)
    }

    override fun getRecentLocation(): List<BookingLocation> {
        return RecentLocationDB.getRecentLocation(mQUpHelper)
    }

    override fun getGoogleAddressFormat(): Int {
        return FleetInfoDB.getGoogleAddressFormat(mQUpHelper)
    }

    override fun getAboutSetting(): FleetInfo.AboutSetting? {
        return FleetInfoDB.getAboutSetting(mQUpHelper)
    }

    override fun getIntercitySetting(): FleetInfo.IntercitySetting? {
        return FleetInfoDB.getIntercitySetting(mQUpHelper)
    }

    override fun getDeliverySetting(): FleetInfo.DeliverySetting? {
        return FleetInfoDB.getDeliverySetting(mQUpHelper)
    }

    override fun getTransportSetting(): FleetInfo.TransportSetting? {
        return FleetInfoDB.getTransportSetting(mQUpHelper)
    }

    override fun isRequireCreditCardBooking(): Boolean {
        return FleetInfoDB.isRequireCreditCardBooking(mQUpHelper)
    }

    override fun is3rdLocation(): Boolean {
        return FleetInfoDB.is3rdLocation(mQUpHelper)
    }

    override fun getTestingInfo(): Array<String> {
        return DeviceDB.getTestingInfo(mQUpHelper)
    }

    override fun isCarTypeInfo(): Boolean {
        return FleetInfoDB.isCarTypeInfo(mQUpHelper)
    }

    override fun isShowPromo(): Boolean {
        return FleetInfoDB.isShowPromo(mQUpHelper)
    }

    override fun getTextWaitingStatus(): String {
        return FleetInfoDB.getTextWaitingStatus(mQUpHelper)
    }

    override fun isSwitchMap(): Boolean {
        return FleetInfoDB.isSwitchMap(mQUpHelper)
    }

    override fun isOptionalEmail(): Boolean {
        return FleetInfoDB.isOptionalEmail(mQUpHelper)
    }

    override fun getRequireGender(): Boolean {
        return FleetInfoDB.requireGender(mQUpHelper)
    }

    override fun getRequireIC(): Boolean {
        return FleetInfoDB.requireNationalIC(mQUpHelper)
    }

    override fun getRequireICImage(): Boolean {
        return FleetInfoDB.requireNationalICImage(mQUpHelper)
    }

    override fun getHideFareCorpoBooking(): Boolean {
        return FleetInfoDB.hideFareCorpoBooking(mQUpHelper)
    }

    override fun isMOFOn(): Boolean {
        return FleetInfoDB.isMOFOn(mQUpHelper)
    }

    override fun getAllowICImage(): Boolean {
        return FleetInfoDB.allowNationalICImage(mQUpHelper)
    }

    override fun is24h(): Boolean {
        return FleetInfoDB.is24h(mQUpHelper)
    }

    override fun isSOSTurnOn(): Boolean {
        return FleetInfoDB.isSOSTurnOn(mQUpHelper)
    }


    override fun getServerReport(): String {
        return DeviceDB.serverReport(mQUpHelper)
    }

    override fun getServerMenuApi(): String {
        return DeviceDB.serverMenuApi(mQUpHelper)
    }

    override fun isShowAdvanceInfo(): Boolean {
        return FleetInfoDB.isShowAdvanceInfo(mQUpHelper)
    }

    override fun isShowCorporate(): Boolean {
        return FleetInfoDB.isShowCorporate(mQUpHelper)
    }

    override fun isTipActive(): Boolean {
        return FleetInfoDB.isTipActive(mQUpHelper)
    }

    /**
     * This is the user-saved SOS number in the device table, written by addSOSNumber and cleared
     * by deleteSOSNumber; getSOSNumberDefault below reads the fleet's default instead.
     */
    override fun getSOSNumberSaved(): String {
        return DeviceDB.getSOSNumber(mQUpHelper)
    }

    override fun getSOSNumberDefault(): String {
        return FleetInfoDB.getSOSDefault(mQUpHelper)
    }

    override fun getMaximumBookAhead(): Long {
        return FleetInfoDB.getMaximumBookAhead(mQUpHelper)
    }

    override fun isMultiGateWay(): Boolean {
        return FleetInfoDB.isMultiGateway(mQUpHelper)
    }

    override fun isCorporateActive(): Boolean {
        return UserInfoDB.isCorporateActive(mQUpHelper)
    }

    override fun isDisableHourlyRate(): Boolean {
        return FleetInfoDB.isDisableHourlyRate(mQUpHelper)
    }

    override fun getGoogleKey(): Array<String?> {
        return FleetInfoDB.getGoogleKey(mQUpHelper)
    }

    override fun getFirstBooking(): String {
        return BookDB.getFirstBooking(mQUpHelper)
    }

    override fun isShowVehicleRate(): Boolean {
        return FleetInfoDB.isShowVehicleRate(mQUpHelper)
    }

    override fun isOneBookDemand(): Boolean {
        return FleetInfoDB.isOneBookDemand(mQUpHelper)
    }

    /**
     * Nullable result: BookDB returns a String when it finds a matching booking and may return
     * null otherwise.
     */
    override fun getHasWTPBook(): String? {
        return BookDB.hasWTPBook(mQUpHelper)
    }

    override fun isHaveUserData(): Boolean {
        return UserInfoDB.isHaveUserData(mQUpHelper)
    }

    override fun isDispatchImmediate(): Boolean {
        return UserInfoDB.isDispatchImmediate(mQUpHelper)
    }

    override fun getFleetPhone(): String? {
        return FleetInfoDB.getPhone(mQUpHelper)
    }


    override fun getUnitDistance(): String {
        return FleetInfoDB.getUnitDistance(mQUpHelper)
    }

    override fun getHasOnActiveBook(): String? {
        return BookDB.hasOnActiveBook(mQUpHelper)
    }

    override fun getFullPhone(): String? {
        return UserInfoDB.getFullPhone(mQUpHelper)
    }

    override fun getCountryCode(): String {
        return FleetInfoDB.getCountryCode(mQUpHelper)
    }

    override fun getTermsModel(): TermsPolicyResponse? {
        return DeviceDB.getTermsModel(mQUpHelper)
    }

    override fun getVoip(): FleetInfo.Voip? {
        return FleetInfoDB.getVoipSetting(mQUpHelper)
    }


    override fun getListCurrencies(): List<Currency> {
        return FleetInfoDB.getListCurrencies(mQUpHelper)
    }

    override fun getListPaymentMethod(): List<PaymentMethod> {
        return FleetInfoDB.getListPaymentMethod(mQUpHelper)
    }

    override fun getWalletSetting(): WalletSetting? {
        return FleetInfoDB.getWalletSetting(mQUpHelper)
    }

    override fun getTipPaymentMethod(): TipPaymentMethod? {
        return FleetInfoDB.getTipPaymentmethod(mQUpHelper)
    }

    override fun getCurrencyTopup(): String {
        return DeviceDB.currencyTopup(mQUpHelper)
    }

    override fun getListCardResponse(): ListCardResponse? {
        return UserInfoDB.getListCard(mQUpHelper)
    }

    override fun getOutStandingSetting(): OutstandingPaymentSetting? {
        return FleetInfoDB.getOutstandingSetting(mQUpHelper)
    }

    override fun getValueDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>? {
        return FleetInfoDB.getTipAfterRideDefaultValue(mQUpHelper)
    }

    override fun isExpireInbox(): Boolean {
        return RVSSettingDB.isExpireInbox(mQUpHelper)
    }

    /**
     * The tooltip flag counts only for the user who dismissed it. If the stored userId matches the
     * current user id, the stored flag is returned (true if never written); for any other user the
     * result is true. Example: user A calls hideToolTip, which stores false and A; after user B
     * logs in the ids differ, so B sees the tooltip again.
     */
    override fun isShowToolTip(): Boolean {
        val userId = sharedPref!!.getString("userId", null)
        return if (UserInfoDB.getUserId(mQUpHelper) == userId) {
            sharedPref.getBoolean("isShowToolTip", true)
        } else {
            true
        }
    }


    override fun getLocationMode(): Int {
        return UserInfoDB.getLocationMode(mQUpHelper)
    }

    override fun isWalletBalanceUpdate(): Boolean {
        return DeviceDB.isWalletBalanceUpdate(mQUpHelper)
    }

    override fun isBannersON(): Boolean {
        return UserInfoDB.isBannerActive(mQUpHelper)
    }

    override fun getLimitPOBDistance(): FleetInfo.LimitPOBDistance? {
        return FleetInfoDB.getLimitPOBDistance(mQUpHelper)
    }

    override fun getRemindPaxToRate(): Boolean {
        return FleetInfoDB.remindPaxToRate(mQUpHelper)
    }

    override fun getMaskedPhoneNumber(): ArrayList<String> {
        return FleetInfoDB.getMaskedPhoneNumber(mQUpHelper)
    }

    override fun getServerName(): String {
        return DeviceDB.getServerName(mQUpHelper)
    }

    override fun getGeneralSetting(): FleetInfo.GeneralSetting? {
        return FleetInfoDB.getGeneralSetting(mQUpHelper)
    }

    override fun updateFlagWLBL(flag: Boolean) {
        return DeviceDB.updateFlagWallet(mQUpHelper, flag)
    }

    override fun addMethodId(id: String) {
        return DeviceDB.addMethodId(mQUpHelper, id)
    }

    override fun getMethodDefaultID(): String {
        return DeviceDB.methodDefaultID(mQUpHelper)
    }

    override fun getHasOnDemandBook(): Boolean {
        return BookDB.hasOnDemandBook(mQUpHelper)
    }

    /**
     * Writes the flag together with the current user id, which isShowToolTip compares against.
     * apply() commits in the background, so the next read in the same process already sees the new
     * values.
     */
    override fun hideToolTip() {
        val editor = sharedPref!!.edit()
        editor.putBoolean("isShowToolTip", false)
        editor.putString("userId", UserInfoDB.getUserId(mQUpHelper))
        editor.apply()
    }

    override fun addSOSNumber(number: String) {
        DeviceDB.addSOSNumber(mQUpHelper, number)
    }

    /**
     * Message history is scoped by bookId; sent and received messages go through separate BookDB
     * writers but are read back together here.
     */
    override fun getMessages(bookId: String): ArrayList<Message>? {
        return BookDB.getMessages(mQUpHelper, bookId)
    }

    override fun addMessageSend(model: Message, bookId: String) {
        BookDB.addMessageSend(mQUpHelper, model, bookId)
    }

    override fun addMessageReceive(model: Message, bookId: String) {
        BookDB.addMessageReceiver(mQUpHelper, model, bookId)
    }

    /**
     * Updates one message found by its id, so it does not need the booking id.
     */
    override fun updateMessageStatus(messagesId: String, status: Int) {
        BookDB.updateMessageStatus(mQUpHelper, messagesId, status)
    }

    /**
     * Clears the token, top-up currency and share-location flag through the open database first,
     * then deletes the database file, then logs out of the VoIP service. The SharedPreferences
     * file is not touched, so the tooltip state and its userId survive.
     */
    override fun clearAllUserInfo(context: Context) {
        DeviceDB.deleteToken(mQUpHelper)
        DeviceDB.deleteCurrencyTopup(mQUpHelper)
        DeviceDB.updateShareLocation(mQUpHelper, false)
        mQUpDB.deleteDatabaseFile()
        QUpVoiceIPService.logout()
    }

    override fun addRvsSetting(rvsSetting: RVSSetting) {
        RVSSettingDB.addRVSSetting(mQUpHelper, rvsSetting)
    }

    /**
     * Shared with the init migration. updateFleetId is a separate DeviceDB call that changes an
     * existing value.
     */
    override fun addFleetCode(fleetCode: String) {
        DeviceDB.addFleetCode(mQUpHelper, fleetCode)
    }

    override fun getServer(): String {
        return DeviceDB.getServer(mQUpHelper)
    }

    /**
     * Returns a two-slot nullable array produced by DeviceDB; addPhoneNumberAndCountry below
     * writes the same pair.
     */
    override fun getPhoneNumberAndCountry(): Array<String?> {
        return DeviceDB.getPhoneNumberAndCountry(mQUpHelper)
    }

    override fun addPhoneNumberAndCountry(phoneNumber: String, country: String) {
        DeviceDB.addPhoneNumberAndCountry(mQUpHelper, phoneNumber, country)
    }

    override fun addImageUrl(
        imageUrl: String,
        token: String?,
        trackUrl: String?,
        mapUrl: String?
    ) {
        DeviceDB.addImageUrl(mQUpHelper, imageUrl, token, mapUrl)
    }

    override fun setAppUpdateReminded() {
        DeviceDB.setAppUpdateReminded(mQUpHelper)
    }

    override fun isUpdateAppReminded(): Boolean {
        return DeviceDB.isUpdateAppReminded(mQUpHelper)
    }

    override fun getReceiptOnTop(): Receipt? {
        return ReceiptDB.getReceiptOnTop(mQUpHelper)
    }

    override fun getImageUrl(): String {
        return DeviceDB.getImageUrl(mQUpHelper)
    }

    override fun saveToken(tokenResponse: String) {
        DeviceDB.saveToken(mQUpHelper, tokenResponse)
    }

    override fun updateCorporateId(corporateID: String, status: Int) {
        UserInfoDB.updateCorporateId(mQUpHelper, corporateID, status)
    }

    override fun removeCorporate() {
        UserInfoDB.deletedCorporateInfoUser(mQUpHelper)
    }

    /**
     * isAffiliate selects which card set UserInfoDB returns; cardDefault uses the same flag to
     * pick the default card from that set.
     */
    override fun getCreditCards(isAffiliate: Boolean): ArrayList<CreditCard> {
        return UserInfoDB.getCreditCards(mQUpHelper, isAffiliate)
    }

    /**
     * The mutable list is copied into a new ArrayList before it is handed over, and the
     * preferences file is passed as well, because UserInfoDB's card writers take it as a
     * parameter.
     */
    override fun addCreditCards(
        creditCards: MutableList<CreditCard>,
        paymentMethods: MutableList<PaymentMethod>
    ) {
        UserInfoDB.addCreditCards(
            mQUpHelper,
            sharedPref!!,
            ArrayList(creditCards),
            paymentMethods
        )
    }

    override fun getPaymentMethod(pType: String): PaymentMethod? {
        return FleetInfoDB.getPaymentMethods(mQUpHelper, pType)
    }

    /**
     * The token travels with the card so UserInfoDB can match the stored row; the preferences file
     * is passed because this UserInfoDB writer takes it too.
     */
    override fun deleteCardLocal(creditCard: CreditCard, token: String?) {
        UserInfoDB.deleteCreditCard(mQUpHelper, sharedPref!!, creditCard, token)
    }

    override fun addMapToken(tokenMapProvider: String) {
        DeviceDB.addMapToken(mQUpHelper, tokenMapProvider)
    }


    /**
     * Full testing override: server, display name, fleet, location server, client credentials,
     * report and menu endpoints all go into the device table in one call.
     */
    override fun addTestingInfo(
        newServer: String,
        serverName: String,
        fleetId: String,
        newServerLocation: String,
        clientID: String,
        clientSecret: String,
        report: String,
        server_menu: String
    ) {
        DeviceDB.addTestingInfo(
            mQUpHelper,
            newServer,
            serverName,
            fleetId,
            newServerLocation,
            clientID,
            clientSecret,
            report,
            server_menu
        )
    }

    /**
     * A shorter overload that changes only the server endpoints and keeps the other testing fields
     * as they are in DeviceDB.
     */
    override fun addTestingInfo(
        server: String?,
        serverLocation: String?,
        report: String?,
        driver_signup: String?,
        serverMenu: String?
    ) {
        DeviceDB.addTestingInfo(mQUpHelper, server, serverLocation, report, serverMenu)
    }

    override fun editCreditCard(creditCard: CreditCard) {
        UserInfoDB.editCreditCard(mQUpHelper, creditCard)
    }

    /**
     * Returns the Boolean from UserInfoDB unchanged, so callers see whether that helper reports
     * the insert as done.
     */
    override fun addCreditCard(creditCard: CreditCard): Boolean {
        return UserInfoDB.addCreditCard(mQUpHelper, sharedPref!!, creditCard)
    }

    /**
     * Paged read using limit rows after skip rows. BookDB.getListBooking decides which bookings
     * count as local here; getAllBookingOfUser below has its own query with the same paging.
     */
    override fun getAllBookLocal(limit: Int, skip: Int): List<Book> {
        return BookDB.getListBooking(mQUpHelper, limit, skip)
    }


    override fun getAllBookingOfUser(limit: Int, skip: Int): List<Book> {
        return BookDB.getAllBookingOfUser(mQUpHelper, limit, skip)
    }

    override fun cleanBook() {
        BookDB.cleanBook(mQUpHelper)
    }

    override fun cleanIntercity() {
        BookDB.cleanIntercity(mQUpHelper)
    }

    override fun cleanDelivery() {
        BookDB.cleanDelivery(mQUpHelper)
    }

    override fun cleanAllBook() {
        BookDB.cleanAllBook(mQUpHelper)
    }

    override fun addListBooking(books: List<Book>) {
        BookDB.addListBooking(mQUpHelper, books)
    }

    override fun getBook(bookID: String): Book? {
        return BookDB.getBooking(mQUpHelper, bookID)
    }

    override fun updatePassengerInfo(userInfo: UserInfo) {
        UserInfoDB.updatePassengerInfo(mQUpHelper, userInfo)
    }

    override fun updateICImageDB(url: String?) {
        UserInfoDB.updateICImageDB(mQUpHelper, url)
    }

    override fun cardDefault(isAffiliate: Boolean): CreditCard? {
        return UserInfoDB.getCreditCardDefault(mQUpHelper, isAffiliate)
    }

    override fun isCardEmpty(isCrossZone: Boolean): Boolean {
        return UserInfoDB.isCardEmpty(mQUpHelper, isCrossZone)
    }

    /**
     * Sets the default card by its local token; the Cross variant below does the same for the
     * cross-zone set. Both also pass the preferences file to UserInfoDB.
     */
    override fun updateCreditCardDefault(localToken: String) {
        UserInfoDB.updateCreditCardDefault(mQUpHelper, sharedPref!!, localToken)
    }

    override fun updateCreditCardDefaultCross(localToken: String) {
        UserInfoDB.updateCreditCardDefaultCross(mQUpHelper, sharedPref!!, localToken)
    }

    override fun updateAdditionService(additionalService: FleetInfo.AdditionalService?) {
        FleetInfoDB.updateAdditionService(mQUpHelper, additionalService)
    }

    override fun addBook(book: Book) {
        BookDB.addBook(mQUpHelper, book)
    }

    override fun addRecentLocation(book: Book) {
        RecentLocationDB.addRecentLocation(mQUpHelper, book)
    }

    override fun deleteBook(bookID: String) {
        BookDB.deleteBooking(mQUpHelper, bookID)
    }

    override fun updateBook(book: Book) {
        BookDB.updateBook(mQUpHelper, book)
    }

    /**
     * Overload that updates only the rate type and ETA of one booking instead of rewriting the
     * whole Book.
     */
    override fun updateBook(bookId: String, typeRate: Int, bookETA: BookETA) {
        BookDB.updateBook(mQUpHelper, bookId, typeRate, bookETA)
    }

    /**
     * Three updateStatus overloads are chosen at compile time by the second argument's type: Int
     * sets the status, Boolean sets the stop-dispatch flag, and a nullable BookingLocation routes
     * to BookDB.updateStatusDropOff.
     */
    override fun updateStatus(bookId: String, status: Int) {
        BookDB.updateStatus(mQUpHelper, bookId, status)
    }

    override fun updateStatus(bookId: String, stopDispatch: Boolean) {
        BookDB.updateStatus(mQUpHelper, bookId, stopDispatch)
    }

    override fun updateStatus(bookId: String, destination: BookingLocation?) {
        BookDB.updateStatusDropOff(mQUpHelper, bookId, destination)
    }

    override fun updateNote(bookId: String, note: String) {
        BookDB.updateNote(mQUpHelper, bookId, note)
    }

    override fun updateReceipt(receipt: Receipt) {
        ReceiptDB.updateReceipt(mQUpHelper, receipt)
    }

    override fun getReceipt(bookId: String): Receipt? {
        return ReceiptDB.getReceipt(mQUpHelper, bookId)
    }

    /**
     * Replaces the single destination; updateExDestinationLocal below writes a list of extra stops
     * instead.
     */
    override fun updateDestination(bookId: String, destination: BookingLocation) {
        BookDB.updateDestination(mQUpHelper, bookId, destination)
    }

    override fun updateExDestinationLocal(bookId: String, locations: List<BookingLocation>) {
        BookDB.updateExDestination(mQUpHelper, bookId, locations)
    }

    override fun deleteReceipt(bookId: String) {
        ReceiptDB.deleteReceipt(mQUpHelper, bookId)
    }

    override fun deleteSOSNumber() {
        DeviceDB.deleteSOSNumber(mQUpHelper)
    }

    override fun isShowButtonTrack(): Boolean {
        return FleetInfoDB.isShowButtonTrack(mQUpHelper)
    }

    override fun isShowTrackAndWrongPsg(): BooleanArray {
        return FleetInfoDB.isShowTrackAndWrongPsg(mQUpHelper)
    }

    /**
     * The rating is kept in the device table rather than on a booking; getGetRatingValue reads it
     * back as a nullable string array, and deleteRatingValue clears it.
     */
    override fun addRatingValue(driverStars: Int, vehicleStars: Int, comment: String, ratingID: String) {
        DeviceDB.addValueRating(mQUpHelper , driverStars, vehicleStars, comment, ratingID)
    }

    override fun getGetRatingValue(): Array<String>? {
        return DeviceDB.getValueRating(mQUpHelper)
    }

    override fun deleteRatingValue() {
        DeviceDB.clearRatingValue(mQUpHelper)
    }

    override fun addAboutSetting(aboutSetting: FleetInfo.AboutSetting?) {
        FleetInfoDB.addAboutSetting(mQUpHelper, aboutSetting)
    }

    override fun addInboxNumber(unread: Int) {
        RVSSettingDB.addInboxUnread(mQUpHelper, unread)
    }

    /**
     * Changes the stored unread count by one step up or down as isIncrease chooses, while
     * addInboxNumber overwrites it with an absolute value.
     */
    override fun updateInboxNumber(isIncrease: Boolean) {
        RVSSettingDB.updateInboxNumber(mQUpHelper, isIncrease)
    }

    override fun saveReferral(referralResponse: ReferralResponse) {
        FleetInfoDB.addReferral(mQUpHelper, referralResponse)
    }

    override fun saveReferralInfo(referral: ReferralHistoryResponse) {
        FleetInfoDB.addReferralInfo(mQUpHelper, referral)
    }

    override fun getReferralResponse(): ReferralResponse? {
        return FleetInfoDB.getReferral(mQUpHelper)
    }

    override fun updateReferralInfo(referral: ReferralHistoryResponse) {
        FleetInfoDB.updateReferralInfo(mQUpHelper, referral)
    }

    override fun isReferralActive(): Boolean {
        return FleetInfoDB.isReferralActive(mQUpHelper)
    }


    override fun getBookingNumber(): Int {
        return UserInfoDB.getBookingNumber(mQUpHelper)
    }

    /**
     * Takes no argument, so UserInfoDB itself works out the new booking count.
     */
    override fun updateBookingNumber() {
        UserInfoDB.updateBookingNumber(mQUpHelper)
    }

    override fun isShowCompany(): Boolean {
        return FleetInfoDB.isShowCompany(mQUpHelper)
    }

    /**
     * Device-wide share flag (also forced to false by reset and clearAllUserInfo), separate from
     * the user's confirmation in isConfirmShare and the per-booking flag in
     * updateShareLocationByBook.
     */
    override fun isShareLocation(): Boolean {
        return DeviceDB.isShareLocation(mQUpHelper)
    }

    override fun updateShareLocation(isShare: Boolean) {
        DeviceDB.updateShareLocation(mQUpHelper, isShare)
    }

    override fun isConfirmShare(): Boolean {
        return UserInfoDB.isConfirmedShareLocation(mQUpHelper)
    }

    override fun updateConfirmShare(isShare: Boolean) {
        UserInfoDB.updateConfirmedShareLocation(mQUpHelper, isShare)
    }

    override fun updateReferralSetting(response: ReferralResponse) {
        FleetInfoDB.updateReferralSetting(mQUpHelper, response)
    }

    override fun updateShareLocationByBook(bookId: String, isShare: Boolean) {
        BookDB.updateShareLocationByBook(mQUpHelper, bookId, isShare)
    }

    override fun addCountryCode(code: String) {
        FleetInfoDB.addCountryCode(mQUpHelper, code)
    }

    /**
     * The user-level tip is stored in the user table; updateTipBook below stores a tip on one
     * booking.
     */
    override fun updateTip(tip: Int) {
        UserInfoDB.updateTip(mQUpHelper, tip)
    }

    override fun getTip(): Int {
        return UserInfoDB.getTip(mQUpHelper)
    }

    override fun updateTipBook(bookId: String, tip: Int) {
        BookDB.updateTipBook(mQUpHelper, bookId, tip)
    }

    override fun getModelSyncProfile(): FleetInfo.SyncPaxProfile? {
        return FleetInfoDB.getModelSyncProfile(mQUpHelper)
    }

    override fun updateFleetId(fleetId: String) {
        DeviceDB.updateFleetID(mQUpHelper, fleetId)
    }

    override fun updateClientId(clientId: String) {
        DeviceDB.updateClientID(mQUpHelper, clientId)
    }

    /**
     * The same steps as clearAllUserInfo without the VoIP logout, so a VoIP session stays signed
     * in after reset.
     */
    override fun reset() {
        DeviceDB.deleteToken(mQUpHelper)
        DeviceDB.deleteCurrencyTopup(mQUpHelper)
        DeviceDB.updateShareLocation(mQUpHelper, false)
        mQUpDB.deleteDatabaseFile()
    }

    override fun deleteRecentLocation(address: String) {
        RecentLocationDB.deleteRecentLocation(mQUpHelper, address)
    }

    override fun updatePaymentInfo(bookId: String, paymentType: Int, cardMask: String?, cardType: String?) {
        BookDB.updatePaymentInfo(mQUpHelper, bookId, paymentType, cardMask, cardType)
    }

    /**
     * Caches a fleet lookup stored under fleetCode and server; getFleetResponse takes the same two
     * arguments to look it up.
     */
    override fun addFleetResponse(fleetCode:String, countryCode: String, termAndPolicy: TermsPolicyResponse?, active: Boolean, server:String) {
        DeviceDB.addFleetResponse(mQUpHelper, fleetCode, countryCode, termAndPolicy, active, server)
    }

    override fun getFleetResponse(fleetCode:String, server:String): FleetResponse? {
        return DeviceDB.getFleetResponse(mQUpHelper, fleetCode, server)
    }

    override fun addCurrencyTopup(currency: String) {
        DeviceDB.addCurrencyTopup(mQUpHelper, currency)
    }

    override fun addListCardResponse(model: ListCardResponse) {
        UserInfoDB.addListCardResponse(mQUpHelper, model)
    }

    override fun addMessages(messages: List<Message>) {
        BookDB.addMessages(mQUpHelper, messages)
    }

    override fun updateLocationMode(locationModePax: Int?) {
        UserInfoDB.updateLocationMode(mQUpHelper, locationModePax)
    }

    /**
     * Only the list is cleaned here: null entries are dropped, and a null list stays null.
     * Example: [r1, null, r2] becomes [r1, r2], and null is passed as null. The nullable flags go
     * to ReceiptDB unchanged.
     */
    override fun updateTipAndTax(listReceipt: List<Receipt?>?, isTipActive: Boolean?, isTaxActive: Boolean?,
                                 isTechFeeActive: Boolean?, meetDriverActive: Boolean?, tollFeeActive: Boolean?, airportActive: Boolean?) {
        ReceiptDB.updateTipAndTax(mQUpHelper, listReceipt?.filterNotNull(), isTipActive, isTaxActive, isTechFeeActive, meetDriverActive, tollFeeActive, airportActive)
    }
}
