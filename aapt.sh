#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar,
# makes the R classes and target/resources.ap_ with aapt, and points Robolectric at them.
set -e
t=$PWD/target
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
res=() packages=com.mellatro.corequiz
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  mkdir -p $d && (cd $d && jar xf $aar && cd $t/classes && jar xf $d/classes.jar)
  [ -d $d/res ] && res+=(-S $d/res)
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ --extra-packages $packages
javac -d $t/classes $(find $t/r -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/resources.ap_ \
  > $t/test-classes/com/android/tools/test_config.properties
