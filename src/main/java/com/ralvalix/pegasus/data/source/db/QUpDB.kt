/*
 * Opens QUp.db through SQLiteOpenHelper and owns the schema of twelve app tables, covering the
 * user profile, bookings, messages, settings, payments, receipts and recent locations. Creation
 * builds every table. An upgrade or a downgrade drops every table except User, recreates them
 * empty, and then passes the User column list to DBHelperUtil.upgradeTable, so User is the only
 * table not dropped on a version change. deleteDatabaseFile empties every table but keeps the
 * schema. Both database getters open the file directly if the helper hands back a closed handle.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.mivitra.lib.library.util.DBHelperUtil

class QUpDB(context: Context) : SQLiteOpenHelper(context, dbName, null, 464530) {

    override fun onCreate(db: SQLiteDatabase) {
        createAllTables(db)
    }

    /**
     * Only User is created with IF NOT EXISTS, which lets onUpgrade call this method after
     * deleteAllTables has kept User. Any other table added here must also be dropped there, or its
     * plain CREATE TABLE fails with "table already exists" during an upgrade.
     */
    private fun createAllTables(db: SQLiteDatabase) {
        //Table user
        var data = "userId TEXT,firstName TEXT,lastName TEXT,modelListCard TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,addBannerAdsPegasus INTEGER,isConfirmShare INTEGER,rank INTEGER,bookingNumber INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,ic_image TEXT,corporateName TEXT,fleetId TEXT,SSAID TEXT,voipAccount TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateId TEXT,locationMode TEXT"
        // upgradeTable repeats this column list, and the two must match for new and upgraded
        // installs to agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS User ($data)")

        //Table Card
        data = "c_cardMask TEXT,c_cardHolder TEXT,c_expireddate TEXT,c_cvv TEXT,c_postalcode TEXT,c_qrcodeImageUrl TEXT,c_braintreeId TEXT,c_braintreeCrossToken TEXT,c_localFleetId TEXT,c_braintreeLocalToken TEXT,c_cardType TEXT,c_privateKeys TEXT,searchType INTEGER,gateway TEXT,c_default INTEGER"
        db.execSQL("CREATE TABLE Card($data)")

        //Table Book
        data = "bookId TEXT,fleetId TEXT,vhcId TEXT,addServices TEXT,p_city TEXT,vehicleType TEXT,stoppedDispatch TEXT,localToken TEXT,crossToken TEXT,gateWay TEXT,dispatchImmediate TEXT,route TEXT,cardType TEXT,vhcPhone TEXT,cardMask TEXT,pickUpTime TEXT,vehicleAvatar TEXT,vehicleModel TEXT,vehicleMake TEXT,vehicleTypeRequest TEXT,note TEXT,crossZone TEXT,sameZone TEXT,timePickUp TEXT,createdTime TEXT,meetDriverFee DOUBLE,bookFrom TEXT,token TEXT,p_address TEXT,p_lat DOUBLE,p_lng DOUBLE,liked TEXT,paymentType,travelerType INTEGER,policies TEXT,currencySymbol TEXT,status INTEGER,pricingType INTEGER,p_zip_code TEXT,p_address_detail TEXT,d_address_detail TEXT,p_country TEXT,d_country TEXT,driverVoip TEXT,exDes TEXT,etaTypeRate INTEGER,p_timezone TEXT,driverAvatar TEXT,instructionLink TEXT,driverFirstName TEXT,rideSharing TEXT,type INTEGER,typeRate INTEGER,driverLastName TEXT,driverPhone TEXT,driverUserId TEXT,driverLat DOUBLE,driverLon DOUBLE,plateNumber TEXT,travelMode TEXT,currencyISO TEXT,pob_destinations TEXT,instruction TEXT,intercityInfo TEXT,deliveryInfo_new TEXT,d_address TEXT,d_lat DOUBLE,d_lng DOUBLE,d_zip_code TEXT,dispatch3rd TEXT,mode INTEGER,timeout TEXT,chargeStatus INTEGER,isShareLocationByBook TEXT,rating TEXT,dispatchRideSharing TEXT,caseNumber TEXT,companyName TEXT,promoCustomerType TEXT,vehicleImageRequest TEXT,airline TEXT,flightNumber TEXT,zoneId TEXT,paxNumber TEXT,luggageNumber TEXT,driverEVPNumber TEXT,driverEVPExpDate TEXT,recipients_fare TEXT,promo_info TEXT,super_helper TEXT,book_eta TEXT,tip INTEGER,promoValue TEXT"
        // Under SQLite's type-name rules DOUBLE gives REAL affinity and LONG gives NUMERIC, so
        // declared types here are storage hints, not enforced types.
        db.execSQL("CREATE TABLE Book($data)")

        //Table Message
        data = "bookId TEXT,messageID TEXT,message TEXT,isSender INTEGER,m_status INTEGER,time TEXT"
        db.execSQL("CREATE TABLE Message($data)")

        //Table userSetting
        data = "userInfo INTEGER,operation INTEGER,maskedPhoneNumber INTEGER,version TEXT,inbox INTEGER,inboxExpire LONG"
        db.execSQL("CREATE TABLE UserSetting($data)")

        //Table fleetSetting
        data = "fleetId TEXT,vehicleType INTEGER,fareFlat INTEGER,fleetFare INTEGER,fleetInfo INTEGER,fareLocation INTEGER,fareNormal INTEGER"
        db.execSQL("CREATE TABLE FleetSetting($data)")

        //Table fleetInfo
        data = "tipDefaultValues TEXT,tipPaymentMethod TEXT,walletSettingModel TEXT,outstandingSetting TEXT,fleetId TEXT,name TEXT,phone TEXT,unitDistance INTEGER,format24Hour TEXT,maximumBookAhead INTEGER,additionalService TEXT,googleKey TEXT,clientId TEXT,secretKey TEXT,oneActiveOnDemandBooking INTEGER,generalSetting TEXT,tipActive INTEGER,homeHeading TEXT,googleAddress INTEGER,showTrackLink INTEGER,cashExcessFlow INTEGER,wrongPsg INTEGER,isPartyLoc TEXT,remindPaxToRate TEXT,dispatch3rd TEXT,bookNowLabel TEXT,voipSetting TEXT,bookLaterLabel TEXT,multiGateway TEXT,drvRating INTEGER,carRating INTEGER,aboutSetting TEXT,showCompany INTEGER,showEstimatedFare INTEGER,pGoogleKey TEXT,deliveryActive TEXT,transportActive TEXT,pClientId TEXT,pSecretKey TEXT,referralModel TEXT,limitPOBDistance TEXT,maskedPhoneNumber TEXT,referralInfoModel TEXT,referralActive TEXT,intercityActive TEXT,SyncPaxProfile TEXT,SOSDefault TEXT,getCountryCode TEXT,carTypeInfo INTEGER,waitingForProcessLabel TEXT"
        db.execSQL("CREATE TABLE FleetInfo($data)")

        //Table paymentMethod
        data = "p_type TEXT,p_gateway TEXT,chargeExtraType TEXT,chargeExtraAmount DOUBLE,zipCode INTEGER,p_bank_verification INTEGER,p_require_email INTEGER,p_require_name INTEGER,corporateName TEXT,p_balance DOUBLE,P_isActive INTEGER"
        db.execSQL("CREATE TABLE PaymentMethod($data)")

        //Table currency
        data = "C_iso TEXT,C_symbol TEXT"
        db.execSQL("CREATE TABLE Currency($data)")

        //Table Banner
        data = "applyTo TEXT,banners TEXT"
        // Same two columns as BannerDB.CREATE_TABLE, and BannerDB reads and writes them by these
        // names.
        db.execSQL("CREATE TABLE Banner($data)")

        //Table Receipt
        data = "symbol TEXT,total DOUBLE,paidBy TEXT,avatar TEXT,driverName TEXT,driverFirstName TEXT,driverLastName TEXT,canceller TEXT,tip DOUBLE,promo DOUBLE,fare DOUBLE,subTotal DOUBLE,bookId TEXT,bookingFeeActive INTEGER,tollFee DOUBLE,paymentType INTEGER,transactionStatus TEXT,currencyISOCharged TEXT,totalCharged DOUBLE,techFee DOUBLE,tax DOUBLE,rating INTEGER,additionalServices TEXT,creditInfo TEXT,routeFromZoneId TEXT,routeFromZone TEXT,routeToZoneId TEXT,routeToZone TEXT,packageRateName TEXT,vehicleImageRequest TEXT,carTypeService TEXT,routeName TEXT,minimum INTEGER,partnerCommission DOUBLE,bookFrom TEXT,tipActive INTEGER,taxActive INTEGER,heavyTrafficActive INTEGER,surchargeParameter DOUBLE,meetDriverFee DOUBLE,airportValue DOUBLE,minimumValue DOUBLE,techFeeValue DOUBLE,heavyTraffic DOUBLE,serviceActive INTEGER,serviceFee DOUBLE,otherFeeActive INTEGER,otherFees DOUBLE,paymentStatus TEXT,isPending INTEGER,airportActive INTEGER,tollFeeActive INTEGER,meetDriverActive INTEGER,rushHourActive INTEGER,rushHour DOUBLE,addNote INTEGER,otherFeesDetails TEXT,techFeeActive INTEGER"
        db.execSQL("CREATE TABLE Receipt($data)")

        //Table recentLocation
        data = "id INTEGER PRIMARY KEY AUTOINCREMENT,address TEXT,addressDetails TEXT,zipCode TEXT,country TEXT, type_from TEXT, instructionLink TEXT, lat DOUBLE, lng DOUBLE, city TEXT, searchType INTEGER"
        // With AUTOINCREMENT, SQLite never reuses an id, even after rows are deleted. Emptying the
        // table through deleteDatabaseFile does not reset the counter.
        db.execSQL("create table RecentLocation($data)")
    }

    /**
     * User is not in this list, so its rows outlive an upgrade, while the other eleven tables lose
     * their data.
     */
    private fun deleteAllTables(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS Card")
        db.execSQL("DROP TABLE IF EXISTS Book")
        db.execSQL("DROP TABLE IF EXISTS Message")
        db.execSQL("DROP TABLE IF EXISTS UserSetting")
        db.execSQL("DROP TABLE IF EXISTS FleetSetting")
        db.execSQL("DROP TABLE IF EXISTS FleetInfo")
        db.execSQL("DROP TABLE IF EXISTS PaymentMethod")
        db.execSQL("DROP TABLE IF EXISTS Currency")
        db.execSQL("DROP TABLE IF EXISTS Banner")
        db.execSQL("DROP TABLE IF EXISTS Receipt")
        db.execSQL("DROP TABLE IF EXISTS RecentLocation")
    }

    /**
     * The file itself stays: each of the twelve tables is emptied and its schema kept, since a
     * where clause of "1" matches every row. Going through writableDatabase means the database is
     * created or upgraded first if needed.
     */
    fun deleteDatabaseFile() {
        val db = this.writableDatabase
        db.delete("User", "1", null)
        db.delete("Card", "1", null)
        db.delete("Book", "1", null)
        db.delete("Message", "1", null)
        db.delete("UserSetting", "1", null)
        db.delete("FleetSetting", "1", null)
        db.delete("FleetInfo", "1", null)
        db.delete("PaymentMethod", "1", null)
        db.delete("Currency", "1", null)
        db.delete("Banner", "1", null)
        db.delete("Receipt", "1", null)
        db.delete("RecentLocation", "1", null)
    }

    /**
     * Dropping first keeps the plain CREATE TABLE statements from colliding with old tables. User
     * is adjusted last, once it surely exists, either kept from before or newly created.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        deleteAllTables(db)
        createAllTables(db)
        upgradeTable(db)
    }

    /**
     * Same path as onUpgrade, replacing the helper's default of throwing on a lower version.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        deleteAllTables(db)
        createAllTables(db)
        upgradeTable(db)
    }

    private fun upgradeTable(db: SQLiteDatabase) {
        // Must match the User column list in createAllTables.
        val data = "userId TEXT,firstName TEXT,lastName TEXT,modelListCard TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,addBannerAdsPegasus INTEGER,isConfirmShare INTEGER,rank INTEGER,bookingNumber INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,ic_image TEXT,corporateName TEXT,fleetId TEXT,SSAID TEXT,voipAccount TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateId TEXT,locationMode TEXT"
        DBHelperUtil.upgradeTable(db, "User", data)
    }

    /**
     * If the helper's handle is closed, a new one is opened on the same path with no cursor
     * factory. That instance is not kept by the helper and bypasses onCreate and onUpgrade, so
     * closing the helper does not close it.
     */
    override fun getReadableDatabase(): SQLiteDatabase {
        var db = super.getReadableDatabase()
        if (!db.isOpen) {
            db = SQLiteDatabase.openOrCreateDatabase(db.path, null)
        }
        return db
    }

    /**
     * Same fallback as getReadableDatabase; deleteDatabaseFile goes through this override.
     */
    override fun getWritableDatabase(): SQLiteDatabase {
        var db = super.getWritableDatabase()
        if (!db.isOpen) {
            db = SQLiteDatabase.openOrCreateDatabase(db.path, null)
        }
        return db
    }

    companion object {
        /**
         * SQLiteOpenHelper resolves this name inside the app's database directory.
         */
        private const val dbName = "QUp.db"
    }
}
