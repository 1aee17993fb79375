#!/bin/bash
# Compile-check in an isolated copy, so helpers never share one target/.
#   check.sh NAME [FILE ...]   builds the files in the build today plus each FILE (paths under src/main/java)
#   check.sh NAME --all        builds every file of src/main/java (kotlinc shows its errors for all files at once)
#   check.sh NAME --list L     builds the files in the build today plus each path listed in file L (cycle-files.txt: the start cycle)
#   check.sh NAME --test       runs mvn test in the copy (the build as excluded-sources.txt says)
# Errors go to /tmp/chk-NAME/errors.txt (one line each: file:line:col message); the tail of the log is printed.
NAME=$1; shift
D=/tmp/chk-$NAME
mkdir -p $D
rsync -a --delete --exclude target --exclude .git /work/main/ $D/ 
cd $D
GOAL=compile; ARGS=""
if [ "$1" = "--javac" ]; then
  # javac alone on the given Java files, against the whole tree as source path (Kotlin classes show as missing)
  shift; [ -f target/resources.ap_ ] || mvn -B -o -q generate-sources -Dall=true > build.log 2>&1
  rm -rf target/src-filtered; mkdir -p target/src-filtered; cp -r src/main/java/. target/src-filtered/; for d in stubs/*/; do cp -r "$d". target/src-filtered/; done
  rm -rf target/javac-out; mkdir -p target/javac-out
  javac -nowarn -Xmaxerrs 100000 -proc:none -implicit:none -d target/javac-out -cp "$(cat /tmp/cp.txt):target/classes" \
    -sourcepath target/src-filtered:target/generated-sources/r $(for f in "$@"; do echo target/src-filtered/${f#src/main/java/}; done) > build.log 2>&1; rc=$?
  grep -E '^target/src-filtered/.*: error:' build.log | sed 's#^target/src-filtered/##' > errors.txt
  echo "exit $rc; $(wc -l < errors.txt) errors in $D/errors.txt (full text in $D/build.log)"; exit $rc
fi
if [ "$1" = "--cycle" ]; then
  # the build today + the start cycle, minus the files the lead holds out for now (/work/notes/s3/cycle-hold.txt)
  grep -vxFf /work/notes/cycle-files.txt excluded-sources.txt > excluded.tmp; mv excluded.tmp excluded-sources.txt
  cat /work/notes/s3/cycle-hold.txt >> excluded-sources.txt 2>/dev/null; shift
elif [ "$1" = "--list" ]; then
  # builds the files in the build today plus every path listed in the file $2 (e.g. /work/notes/cycle-files.txt)
  grep -vxFf "$2" excluded-sources.txt > excluded.tmp; mv excluded.tmp excluded-sources.txt; shift 2
elif [ "$1" = "--all" ]; then ARGS="-Dall=true"; shift
elif [ "$1" = "--test" ]; then GOAL=test; shift
else
  for f in "$@"; do f=${f#src/main/java/}; grep -vxF "$f" excluded-sources.txt > excluded.tmp; mv excluded.tmp excluded-sources.txt; done
fi
mvn -B -o -q $GOAL $ARGS > build.log 2>&1; rc=$?
grep -E '^\[ERROR\] (file://)?/|^e: ' build.log | sed -E 's#^\[ERROR\] ##; s#^e: ##; s#file://##; s#'$D'/target/src-filtered/##; s#'$D'/##' | sort -u > errors.txt
echo "exit $rc; $(wc -l < errors.txt) error lines in $D/errors.txt"
[ $rc = 0 ] || grep -v '^\[ERROR\] *$' build.log | grep -v 'Help 1\|re-run Maven\|full stack\|Re-run\|following articles\|MojoFailure\|^\[ERROR\] -> ' | tail -5
exit $rc
