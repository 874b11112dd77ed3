/*
 * COM host stand-in: the native side. This is not the COM host nor any of its bridge libraries;
 * it is a plain stand-in built by the build (see README, "The COM host stand-in").
 *
 * The one library is written under every bridge's file name. When the JVM loads it (JNI_OnLoad),
 * it asks the Java side (stubs.comhost.Binder) for the native methods of the project's classes
 * that are not bound yet, and binds each of them, with RegisterNatives, to a libffi closure. The
 * closure boxes the arguments by the method's own JNI signature, calls stubs.comhost.Host.call
 * and unboxes the answer. A stubs.comhost.HostFailure thrown by the Java side reaches the caller
 * as com.bravoria.rjcb.ComException (java.io.IOException where that class is not visible).
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* One bound native method. */
typedef struct
{
	jint id;          /* the Java side's number for the method */
	char ret;         /* first character of the return type in the signature */
	int nargs;        /* Java arguments, without env and class/object */
	char *types;      /* first character of each argument type */
	ffi_cif cif;
	ffi_type **atypes;
} Bound;

static jclass hostClass;        /* stubs.comhost.Host */
static jmethodID hostCall;      /* static Object call(int, Object[]) */
static jclass failureClass;     /* stubs.comhost.HostFailure */
static jclass objectClass;

static ffi_type *ffiType( char c )
{
	switch ( c )
	{
		case 'J': return &ffi_type_sint64;
		case 'I': return &ffi_type_sint32;
		case 'S': return &ffi_type_sint16;
		case 'C': return &ffi_type_uint16;
		case 'B': return &ffi_type_sint8;
		case 'Z': return &ffi_type_uint8;
		case 'F': return &ffi_type_float;
		case 'D': return &ffi_type_double;
		case 'V': return &ffi_type_void;
		default: return &ffi_type_pointer;
	}
}

/* The first characters of the argument types of a signature such as "(J[Ljava/lang/String;I)Z". */
static int argTypes( const char *sig, char *out, char *ret )
{
	int n = 0;
	const char *p = sig + 1;
	while ( *p && *p != ')' )
	{
		const char *start = p;
		while ( *p == '[' )
			p++;
		if ( *p == 'L' )
			p = strchr( p, ';' );
		p++;
		out[n++] = ( *start == '[' ) ? 'L' : *start;
	}
	*ret = ( p[1] == '[' ) ? 'L' : p[1];
	return n;
}

static jobject box( JNIEnv *env, char c, void *arg )
{
	const char *cls = NULL, *sig = NULL;
	jvalue v;
	switch ( c )
	{
		case 'J': cls = "java/lang/Long"; sig = "(J)Ljava/lang/Long;"; v.j = *(jlong *) arg; break;
		case 'I': cls = "java/lang/Integer"; sig = "(I)Ljava/lang/Integer;"; v.i = *(jint *) arg; break;
		case 'S': cls = "java/lang/Short"; sig = "(S)Ljava/lang/Short;"; v.s = *(jshort *) arg; break;
		case 'C': cls = "java/lang/Character"; sig = "(C)Ljava/lang/Character;"; v.c = *(jchar *) arg; break;
		case 'B': cls = "java/lang/Byte"; sig = "(B)Ljava/lang/Byte;"; v.b = *(jbyte *) arg; break;
		case 'Z': cls = "java/lang/Boolean"; sig = "(Z)Ljava/lang/Boolean;"; v.z = *(jboolean *) arg; break;
		case 'F': cls = "java/lang/Float"; sig = "(F)Ljava/lang/Float;"; v.f = *(jfloat *) arg; break;
		case 'D': cls = "java/lang/Double"; sig = "(D)Ljava/lang/Double;"; v.d = *(jdouble *) arg; break;
		default: return *(jobject *) arg;
	}
	jclass k = ( *env )->FindClass( env, cls );
	jobject o = ( *env )->CallStaticObjectMethodA( env, k, ( *env )->GetStaticMethodID( env, k, "valueOf", sig ), &v );
	( *env )->DeleteLocalRef( env, k );
	return o;
}

static jvalue unbox( JNIEnv *env, char c, jobject o )
{
	jvalue v;
	memset( &v, 0, sizeof v );
	if ( o == NULL || c == 'V' )
		return v;
	if ( c == 'L' )
	{
		v.l = o;
		return v;
	}
	jclass k = ( *env )->GetObjectClass( env, o );
	switch ( c )
	{
		case 'Z': v.z = ( *env )->CallBooleanMethod( env, o, ( *env )->GetMethodID( env, k, "booleanValue", "()Z" ) ); break;
		case 'C': v.c = ( *env )->CallCharMethod( env, o, ( *env )->GetMethodID( env, k, "charValue", "()C" ) ); break;
		case 'F':
		case 'D': v.d = ( *env )->CallDoubleMethod( env, o, ( *env )->GetMethodID( env, k, "doubleValue", "()D" ) ); break;
		default: v.j = ( *env )->CallLongMethod( env, o, ( *env )->GetMethodID( env, k, "longValue", "()J" ) ); break;
	}
	( *env )->DeleteLocalRef( env, k );
	return v;
}

/* Turns a HostFailure into the caller's ComException; any other exception stays as it is. */
static void rethrow( JNIEnv *env )
{
	jthrowable t = ( *env )->ExceptionOccurred( env );
	if ( !( *env )->IsInstanceOf( env, t, failureClass ) )
		return;
	( *env )->ExceptionClear( env );
	jclass k = ( *env )->GetObjectClass( env, t );
	jstring msg = (jstring) ( *env )->CallObjectMethod( env, t, ( *env )->GetMethodID( env, k, "getMessage", "()Ljava/lang/String;" ) );
	/* found through the loader of the native method's own class */
	jclass ce = ( *env )->FindClass( env, "com/bravoria/rjcb/ComException" );
	if ( ce == NULL )
	{
		( *env )->ExceptionClear( env );
		ce = ( *env )->FindClass( env, "java/io/IOException" );
	}
	const char *m = msg ? ( *env )->GetStringUTFChars( env, msg, NULL ) : NULL;
	( *env )->ThrowNew( env, ce, m ? m : "COM host stand-in: failure" );
	if ( m )
		( *env )->ReleaseStringUTFChars( env, msg, m );
}

static void handler( ffi_cif *cif, void *ret, void **args, void *data )
{
	Bound *b = (Bound *) data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jvalue v;
	memset( &v, 0, sizeof v );
	if ( ( *env )->PushLocalFrame( env, b->nargs + 16 ) == 0 )
	{
		jobjectArray a = ( *env )->NewObjectArray( env, b->nargs, objectClass, NULL );
		for ( int i = 0; a != NULL && i < b->nargs; i++ )
		{
			jobject o = box( env, b->types[i], args[i + 2] );
			( *env )->SetObjectArrayElement( env, a, i, o );
		}
		jobject r = a ? ( *env )->CallStaticObjectMethod( env, hostClass, hostCall, b->id, a ) : NULL;
		if ( ( *env )->ExceptionCheck( env ) )
			rethrow( env );
		else
			v = unbox( env, b->ret, r );
		if ( b->ret == 'L' )
			v.l = ( *env )->PopLocalFrame( env, v.l );
		else
			( *env )->PopLocalFrame( env, NULL );
	}
	switch ( b->ret )
	{
		case 'V': break;
		case 'Z': *(ffi_arg *) ret = v.z; break;
		case 'B': *(ffi_sarg *) ret = v.b; break;
		case 'C': *(ffi_arg *) ret = v.c; break;
		case 'S': *(ffi_sarg *) ret = v.s; break;
		case 'I': *(ffi_sarg *) ret = v.i; break;
		case 'J': *(jlong *) ret = v.j; break;
		case 'F': *(jfloat *) ret = (jfloat) v.d; break;
		case 'D': *(jdouble *) ret = v.d; break;
		default: *(jobject *) ret = v.l; break;
	}
}

/* A closure for one method; NULL when libffi refuses it. */
static void *makeClosure( jint id, const char *sig )
{
	size_t len = strlen( sig );
	Bound *b = calloc( 1, sizeof( Bound ) );
	b->id = id;
	b->types = calloc( len + 1, 1 );
	b->nargs = argTypes( sig, b->types, &b->ret );
	b->atypes = calloc( b->nargs + 2, sizeof( ffi_type * ) );
	b->atypes[0] = &ffi_type_pointer;
	b->atypes[1] = &ffi_type_pointer;
	for ( int i = 0; i < b->nargs; i++ )
		b->atypes[i + 2] = ffiType( b->types[i] );
	void *code;
	ffi_closure *closure = ffi_closure_alloc( sizeof( ffi_closure ), &code );
	if ( closure == NULL
		|| ffi_prep_cif( &b->cif, FFI_DEFAULT_ABI, b->nargs + 2, ffiType( b->ret ), b->atypes ) != FFI_OK
		|| ffi_prep_closure_loc( closure, &b->cif, handler, b, code ) != FFI_OK )
		return NULL;
	return code;
}

/*
 * Binds what stubs.comhost.Binder.bind() lists: an Object[] of entries, each
 * { Class, String[] names, String[] signatures, int[] ids }.
 */
static void bindAll( JNIEnv *env )
{
	jclass binder = ( *env )->FindClass( env, "stubs/comhost/Binder" );
	jclass host = binder ? ( *env )->FindClass( env, "stubs/comhost/Host" ) : NULL;
	jclass failure = host ? ( *env )->FindClass( env, "stubs/comhost/HostFailure" ) : NULL;
	if ( failure == NULL )
	{
		( *env )->ExceptionDescribe( env );
		fprintf( stderr, "COM host stand-in: stubs.comhost is not on the class path; nothing is bound\n" );
		return;
	}
	hostClass = ( *env )->NewGlobalRef( env, host );
	failureClass = ( *env )->NewGlobalRef( env, failure );
	objectClass = ( *env )->NewGlobalRef( env, ( *env )->FindClass( env, "java/lang/Object" ) );
	hostCall = ( *env )->GetStaticMethodID( env, host, "call", "(I[Ljava/lang/Object;)Ljava/lang/Object;" );
	jobjectArray entries = (jobjectArray) ( *env )->CallStaticObjectMethod( env, binder,
		( *env )->GetStaticMethodID( env, binder, "bind", "()[Ljava/lang/Object;" ) );
	if ( ( *env )->ExceptionCheck( env ) || entries == NULL )
	{
		( *env )->ExceptionDescribe( env );
		return;
	}
	jsize n = ( *env )->GetArrayLength( env, entries );
	for ( jsize e = 0; e < n; e++ )
	{
		jobjectArray entry = ( *env )->GetObjectArrayElement( env, entries, e );
		jclass cls = ( *env )->GetObjectArrayElement( env, entry, 0 );
		jobjectArray names = ( *env )->GetObjectArrayElement( env, entry, 1 );
		jobjectArray sigs = ( *env )->GetObjectArrayElement( env, entry, 2 );
		jintArray ids = ( *env )->GetObjectArrayElement( env, entry, 3 );
		jsize m = ( *env )->GetArrayLength( env, names );
		jint *id = ( *env )->GetIntArrayElements( env, ids, NULL );
		JNINativeMethod *methods = calloc( m, sizeof( JNINativeMethod ) );
		jsize k = 0;
		for ( jsize i = 0; i < m; i++ )
		{
			jstring name = ( *env )->GetObjectArrayElement( env, names, i );
			jstring sig = ( *env )->GetObjectArrayElement( env, sigs, i );
			const char *cn = ( *env )->GetStringUTFChars( env, name, NULL );
			const char *cs = ( *env )->GetStringUTFChars( env, sig, NULL );
			void *code = makeClosure( id[i], cs );
			if ( code != NULL )
			{
				methods[k].name = strdup( cn );
				methods[k].signature = strdup( cs );
				methods[k].fnPtr = code;
				k++;
			}
			( *env )->ReleaseStringUTFChars( env, name, cn );
			( *env )->ReleaseStringUTFChars( env, sig, cs );
			( *env )->DeleteLocalRef( env, name );
			( *env )->DeleteLocalRef( env, sig );
		}
		if ( k > 0 && ( *env )->RegisterNatives( env, cls, methods, k ) != 0 )
			( *env )->ExceptionDescribe( env );
		for ( jsize i = 0; i < k; i++ )
		{
			free( (void *) methods[i].name );
			free( (void *) methods[i].signature );
		}
		free( methods );
		( *env )->ReleaseIntArrayElements( env, ids, id, JNI_ABORT );
		( *env )->DeleteLocalRef( env, entry );
		( *env )->DeleteLocalRef( env, cls );
		( *env )->DeleteLocalRef( env, names );
		( *env )->DeleteLocalRef( env, sigs );
		( *env )->DeleteLocalRef( env, ids );
	}
}

JNIEXPORT jint JNICALL JNI_OnLoad( JavaVM *vm, void *reserved )
{
	JNIEnv *env;
	if ( ( *vm )->GetEnv( vm, (void **) &env, JNI_VERSION_1_6 ) != JNI_OK )
		return JNI_ERR;
	bindAll( env );
	return JNI_VERSION_1_6;
}
